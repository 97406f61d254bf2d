/*
 * Stand-in for Tencent's live SDK (not served): a requested view.
 */
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
    public int viewSizeType;
}
