/*
 * Process-wide singleton that sends audio playback to the AudioMixCore mixer and controls the
 * front camera through one CALLVideoCtrl it owns. The camera methods report through
 * FsCallSDK.Callback. A failed open gives code 1, while closing and setting the preview frame
 * callback always report success.
 */
package cn.fs.aienglish.utils.call;

import cn.fs.aienglish.utils.call.adapter.CALLVideoCtrl;
import cn.fs.aienglish.utils.call.mix.core.AudioMixCore;
import cn.fs.aienglish.utils.call.mix.node.NodeStatusListener;

/**
 * 本地房间：音频文件交给混音播放，系统摄像头开关与预览回调
 */
public class FsCallRoomManager {

    private static final FsCallRoomManager mInstance = new FsCallRoomManager();

    private final CALLVideoCtrl mVideoCtrl = new CALLVideoCtrl();

    public static FsCallRoomManager getInstance() {
        return mInstance;
    }

    public String playAudio(String identifier, String path, boolean isLoop, NodeStatusListener listener) {
        // Returns the string that AudioMixCore.addAudio returns for this track; listener receives
        // that node's status changes.
        return AudioMixCore.getInstance().addAudio(identifier, path, isLoop, listener);
    }

    public void enableSystemCamera(FsCallSDK.Callback callback) {
        // openCamera returns true at once if a camera is already open, so repeated enables still
        // report success.
        if (mVideoCtrl.openCamera()) {
            callback.onSuccess();
        } else {
            callback.onError(1, "open system camera failed");
        }
    }

    public void disableSystemCamera(FsCallSDK.Callback callback) {
        mVideoCtrl.closeCamera();
        callback.onSuccess();
    }

    public void setCameraPreViewCallback(FsCallSDK.Callback callback, CALLVideoCtrl.CameraFrameCallback frameCallback) {
        // The frame callback can be set before or after the camera opens, because CALLVideoCtrl
        // reads it afresh for each frame.
        mVideoCtrl.setCameraFrameCallback(frameCallback);
        callback.onSuccess();
    }

    public boolean isCameraOpened() {
        return mVideoCtrl.isCameraOpened();
    }
}
