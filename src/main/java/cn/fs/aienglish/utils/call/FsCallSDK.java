/*
 * Singleton that owns one CALLAudioCtrl, reachable through both a public field and a getter. It
 * also defines the success and error Callback interface that FsCallRoomManager's camera methods
 * use.
 */
package cn.fs.aienglish.utils.call;

import cn.fs.aienglish.utils.call.adapter.CALLAudioCtrl;

/**
 * 本地音视频引擎：本地麦克风采集、录音、系统播放
 */
public class FsCallSDK {

    private static final FsCallSDK mInstance = new FsCallSDK();

    public CALLAudioCtrl mAudioEngine = new CALLAudioCtrl();

    public static FsCallSDK getInstance() {
        return mInstance;
    }

    public CALLAudioCtrl getAudioEngine() {
        return mAudioEngine;
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String msg);
    }
}
