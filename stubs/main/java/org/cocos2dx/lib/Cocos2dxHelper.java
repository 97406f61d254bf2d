/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper (the engine is a host program that is not
 * served). Only runOnGLThread: each Runnable runs in order on one thread named GLThread.
 */
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxHelper {

    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Unlike Cocos2d-x, this needs no GL surface view.
     */
    public static void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
