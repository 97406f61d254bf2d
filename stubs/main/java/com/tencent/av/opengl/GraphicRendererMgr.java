/*
 * Stand-in for Tencent's live SDK renderer (not served): nothing is rendered.
 */
package com.tencent.av.opengl;

public class GraphicRendererMgr {
    private static final GraphicRendererMgr INSTANCE = new GraphicRendererMgr();

    public static GraphicRendererMgr getInstance() {
        return INSTANCE;
    }
}
