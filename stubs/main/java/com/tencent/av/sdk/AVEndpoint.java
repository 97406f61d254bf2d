/*
 * Stand-in for Tencent's live SDK (not served): a remote user in the in-process room.
 */
package com.tencent.av.sdk;

public class AVEndpoint {
    private final String mId;
    private final boolean mCamera;

    AVEndpoint(String id, boolean camera) {
        mId = id;
        mCamera = camera;
    }

    public String getId() {
        return mId;
    }

    public boolean hasCameraVideo() {
        return mCamera;
    }
}
