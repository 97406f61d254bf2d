/*
 * Stand-in for Tencent's live SDK (not served): a plain in-process room, called members only.
 * Results that the real SDK delivers asynchronously arrive on the main looper; each state change
 * is printed as "tencent: ...".
 */
package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.tencent.av.opengl.GraphicRendererMgr;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AVContext {

    private static final ScheduledExecutorService ROUND_TRIP = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "tencent-network");
        thread.setDaemon(true);
        return thread;
    });

    /** The started context, which the host's inputs reach. */
    public static volatile AVContext sStarted;

    private final AVAudioCtrl mAudioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl mVideoCtrl = new AVVideoCtrl();
    private volatile AVRoomMulti mRoom;

    public static class StartParam {
        public int sdkAppId;
        public String accountType;
        public String appIdAt3rd;
        public String identifier;
        public boolean useSurfaceTexture;
    }

    public static void log(String line) {
        System.out.println("tencent: " + line);
    }

    /** An asynchronous result: on the main looper after the in-process room's round trip (10 ms). */
    public static void post(Runnable runnable) {
        ROUND_TRIP.schedule(() -> new Handler(Looper.getMainLooper()).post(runnable), 10, TimeUnit.MILLISECONDS);
    }

    public static AVContext createInstance(Context context, boolean isTestEnv) {
        return new AVContext();
    }

    public void start(StartParam param, AVCallback callback) {
        log("start " + param.identifier + " app " + param.sdkAppId);
        sStarted = this;
        post(() -> callback.onComplete(0, ""));
    }

    public int stop() {
        log("stop");
        mAudioCtrl.stopTRAEService();
        mRoom = null;
        sStarted = null;
        return 0;
    }

    public void destroy() {
    }

    public AVAudioCtrl getAudioCtrl() {
        return mAudioCtrl;
    }

    public AVVideoCtrl getVideoCtrl() {
        return mVideoCtrl;
    }

    public int enterRoom(AVRoomMulti.EventListener listener, AVRoomMulti.EnterParam param) {
        log("enterRoom " + param.roomId);
        post(() -> {
            mRoom = new AVRoomMulti(listener);
            listener.onEnterRoomComplete(0, "");
            AVRoomMulti.announceMembers(mRoom);
        });
        return 0;
    }

    public int exitRoom() {
        AVRoomMulti room = mRoom;
        if (room == null) {
            return 1201;
        }
        log("exitRoom");
        mRoom = null;
        post(room.mListener::onExitRoomComplete);
        return 0;
    }

    /** Non-null only inside a room. */
    public AVRoomMulti getRoom() {
        return mRoom;
    }

    public void setRenderMgrAndHolder(GraphicRendererMgr renderMgr, SurfaceHolder holder) {
    }
}
