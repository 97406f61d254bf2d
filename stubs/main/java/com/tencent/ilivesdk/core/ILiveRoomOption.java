/*
 * Stand-in for Tencent's live SDK (not served): the room options builder, with the values the app
 * sets and reads.
 */
package com.tencent.ilivesdk.core;

/**
 * Only the camera, mic, role and receive-mode values are kept; the disconnect listener and video
 * mode are ignored, and the other getters return fixed values.
 */
public class ILiveRoomOption<T> {

    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    private boolean mAutoCamera = true;
    private boolean mAutoMic = true;
    private String mControlRole;
    private int mVideoRecvMode;

    public ILiveRoomOption<T> autoCamera(boolean autoCamera) {
        mAutoCamera = autoCamera;
        return this;
    }

    public ILiveRoomOption<T> roomDisconnectListener(onRoomDisconnectListener listener) {
        return this;
    }

    public ILiveRoomOption<T> videoMode(int mode) {
        return this;
    }

    public ILiveRoomOption<T> controlRole(String role) {
        mControlRole = role;
        return this;
    }

    public ILiveRoomOption<T> videoRecvMode(int mode) {
        mVideoRecvMode = mode;
        return this;
    }

    public ILiveRoomOption<T> autoMic(boolean autoMic) {
        mAutoMic = autoMic;
        return this;
    }

    public long getAuthBits() {
        return -1;
    }

    public String getPrivateMapKey() {
        return null;
    }

    public String getAvControlRole() {
        return mControlRole;
    }

    public int getAudioCategory() {
        return 0;
    }

    public String getBussInfo() {
        return "";
    }

    public boolean isEnableHwEnc() {
        return true;
    }

    public boolean isEnableHwDec() {
        return true;
    }

    public boolean isHighAudioQuality() {
        return true;
    }

    public boolean isAutoMic() {
        return mAutoMic;
    }

    public boolean isAutoSpeaker() {
        return true;
    }

    public int getVideoRecvMode() {
        return mVideoRecvMode;
    }

    public int getScreenRecvMode() {
        return 0;
    }
}
