/*
 * Stand-in for Tencent's live SDK (not served): the room's video. While the camera is on, a frame
 * the host gives goes to the local pre-process callback; a remote user's frame goes to the remote
 * preview callback when that user's view was requested.
 */
package com.tencent.av.sdk;

public class AVVideoCtrl {

    private volatile int mCamera = -1;
    private volatile LocalVideoPreProcessCallback mLocal;
    private volatile RemoteVideoPreviewCallback mRemote;

    public static class VideoFrame {
        public byte[] data;
        public int dataLen;
        public String identifier;
        public int width;
        public int height;
        public int rotate;
    }

    public static class EnableCameraCompleteCallback {
        protected void onComplete(boolean result, int errCode) {
        }
    }

    public static class LocalVideoPreProcessCallback {
        public void onFrameReceive(VideoFrame frame) {
        }
    }

    public static class RemoteVideoPreviewCallback {
        public void onFrameReceive(VideoFrame frame) {
        }
    }

    public int enableCamera(int cameraId, boolean enable, EnableCameraCompleteCallback callback) {
        mCamera = enable ? cameraId : -1;
        AVContext.log("camera " + (enable ? "on" : "off"));
        AVContext.post(() -> callback.onComplete(true, 0));
        return 0;
    }

    public int setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        mLocal = callback;
        return 0;
    }

    public int setRemoteVideoPreviewCallback(RemoteVideoPreviewCallback callback) {
        mRemote = callback;
        return 0;
    }

    public boolean isCameraOn() {
        return mCamera >= 0;
    }

    /** The host's camera: one frame while the camera is on. */
    public boolean feedCamera(VideoFrame frame) {
        LocalVideoPreProcessCallback local = mLocal;
        if (mCamera < 0 || local == null) {
            return false;
        }
        local.onFrameReceive(frame);
        return true;
    }

    /** A remote user's frame, delivered when that user's view was requested in the room. */
    public boolean feedRemote(AVRoomMulti room, VideoFrame frame) {
        RemoteVideoPreviewCallback remote = mRemote;
        if (room == null || remote == null || !room.mViewed.contains(frame.identifier)) {
            return false;
        }
        remote.onFrameReceive(frame);
        return true;
    }
}
