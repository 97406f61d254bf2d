/*
 * Wraps the live-video SDK engines in a singleton so callers can join and leave an audio/video
 * room and an IM group, switch the mic and camera, and choose whose remote video and audio to
 * receive. Wanted video ids are kept in a list. Each refresh requests the members who are present
 * with camera video and parks the rest in a waiting set, which member-update event 3 retries. An
 * audio request that returns 1004 is parked the same way and retried on event 5, while a
 * successful one starts a 300 ms timer that reports volumes on the main thread. IM messages, local
 * camera frames and remote frames are fanned out to caller-set listeners, and init must run first
 * for messages to arrive.
 */
package cn.fs.aienglish.qcloud.ilvb;

import android.text.TextUtils;

import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKAudioCtrl;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKContext;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKVideoCtrl;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVQualityStats;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;
import com.tencent.ilivesdk.core.ILiveRoomOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class FsiLvbRoomManager implements ILiveRoomOption.onRoomDisconnectListener, AVSDKVideoCtrl.CameraPreProcessCallBack, AVSDKContext.OnMemberUpdateListener
        , TIMMessageListener , AVSDKVideoCtrl.RemoteVideoPreviewCallback{
    /**
     * FSD is the control role passed when entering a room in joinQavRoom.
     */
    public static final String FSD = "FSD";
    public static final String FSD2 = "FSD2";
    public static final String FHD = "FHD";
    public static final String FHD2 = "FHD2";
    public static final String FLD = "FLD";
    public static final String FLD2 = "FLD2";
    private static final Logger log = LoggerFactory.getLogger(FsiLvbRoomManager.class);
    /**
     * Set through the setters below; while null, local and remote frames are dropped in the
     * preview callbacks.
     */
    private CameraFrameCallback mCameraFrameCallback;
    private RemoteFrameCallback mRemoteFrameCallback;
    /**
     * Changes only when the SDK confirms enableCamera or disableCamera, so while a call is pending
     * it still holds the last confirmed state.
     */
    private boolean isOpenCamera = false;
    public boolean isCameraOpened(){
        return isOpenCamera;
    }

    public void setCameraFrameCallback(CameraFrameCallback callback) {
        mCameraFrameCallback = callback;
    }

    public void setRemoteFrameCallback(RemoteFrameCallback callback){
        mRemoteFrameCallback = callback;
    }

    public interface CameraFrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    public interface RemoteFrameCallback {
        void onFrame(byte[] data,String id,int widht , int height);
    }

    public static FsiLvbRoomManager getInstance() {
        return FsiLvbRoomHolder.instance;
    }

    /**
     * Registers this manager with the conversation engine; until this runs, onNewMessages is never
     * called and added MessageListeners receive nothing.
     */
    public void init() {
        FsILvbSDK.getInstance().getConversationEngine().addMessageListener(this);
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM initialises it once,
     * so every caller shares one manager.
     */
    private static class FsiLvbRoomHolder {
        private static FsiLvbRoomManager instance = new FsiLvbRoomManager();
    }

    public void joinQavRoom(final String roomId, final FsiLvbCallBack callBack) {

        // Camera and mic stay off on entry, so enableCamera and enableMic must be called after the
        // room is joined; disconnects are reported to onRoomDisconnect.
        final ILiveRoomOption option = new ILiveRoomOption<>()
                .autoCamera(false)// 不打开摄像头
                .roomDisconnectListener(this)
                .videoMode(0)
                .controlRole(FSD) // 角色设置
                .videoRecvMode(1)
                .autoMic(false);// 不打开麦克风

        // 启动音视频通话服务
        FsILvbSDK.getInstance().getAudioEngine().start();

        // Integer.parseInt throws NumberFormatException for a non-numeric roomId, and by then the
        // audio engine has already been started.
        FsILvbSDK.getInstance().getContextEngine().enterRoom(Integer.parseInt(roomId), option, new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.i("joinQavRoom->onSuccess");
                // The preview and the member-update listener are set up only after a successful
                // entry, so onMemberUpdate retries happen only inside a joined room.
                FsILvbSDK.getInstance().getVideoEngine().initCameraPreview();
                FsILvbSDK.getInstance().getContextEngine().setMemberUpdateListener(FsiLvbRoomManager.this);
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                FsLog.e("joinQavRoom->onError,errCode:{},errMsg:{}", errCode, errMsg);
                callBack.onError(errCode, errMsg);
            }
        });
    }

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
    }


    public void joinIMGroup(String groupId, final FsiLvbCallBack callBack) {

        FsILvbSDK.getInstance().getGroupEngine().joinGroup(groupId, new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errCode == 10013) {//已经加入群
                    callBack.onSuccess();
                } else {
                    callBack.onError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * The audio engine is stopped before the exit request is sent, and it stays stopped even if
     * exitRoom then reports an error.
     */
    public void exitQavRoom(final FsiLvbCallBack callBack) {
        // 停止音视频通话服务
        FsILvbSDK.getInstance().getAudioEngine().stop();

        FsILvbSDK.getInstance().getContextEngine().exitRoom(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.i("exitQavRoom->onSuccess");
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                FsLog.e("exitQavRoom->onError,errCode:{},errMsg:{}", errCode, errMsg);
                callBack.onError(errCode, errMsg);
            }
        });
    }

    public void exitIMGroup(final FsiLvbCallBack callBack) {
        FsILvbSDK.getInstance().getGroupEngine().exitGroup(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.i("exitIMGroup->onSuccess");
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                FsLog.e("exitIMGroup->onError,errCode:{},errMsg:{}", errCode, errMsg);
                callBack.onError(errCode, errMsg);
            }
        });
    }

    /**
     * 开关麦克风
     *
     * @param enable true开启false关闭
     */
    public void enableMic(boolean enable) {

        // This callback only logs, so callers of enableMic get no result and must not assume the
        // mic changed state.
        FsiLvbCallBack callBack = new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.i("enableMic->onSuccess");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                FsLog.e("enableMic->error,code:{},msg:{}", errCode, errMsg);
            }
        };

        if (enable) {
            FsILvbSDK.getInstance().getAudioEngine().enableMic(callBack);
        } else {
            FsILvbSDK.getInstance().getAudioEngine().disableMic(callBack);
        }
    }

    /**
     * 开启摄像机
     *
     * @param callBack
     */
    public void enableCamera(final FsiLvbCallBack callBack) {

        // The pre-process callback is set before the camera is started, so frames are forwarded to
        // onCameraPreProcess as soon as capture begins.
        FsILvbSDK.getInstance().getVideoEngine().setLocalVideoPreProcessCallback(this);
        // Camera index 0 is always the one opened; there is no parameter to pick another.
        FsILvbSDK.getInstance().getVideoEngine().enableCamera(0, new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                isOpenCamera = true;
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                callBack.onError(errCode, errMsg);
            }
        });
    }

    public void disableCamera(final FsiLvbCallBack callBack) {

        FsILvbSDK.getInstance().getVideoEngine().disableCamera(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                isOpenCamera = false;
                callBack.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                callBack.onError(errCode, errMsg);
            }
        });
    }

    /**
     * Returns null whenever the context engine, AV context or room is missing, for example before
     * joinQavRoom succeeds, so callers must check.
     */
    public AVQualityStats getQualityData() {

        if (FsILvbSDK.getInstance().getContextEngine() != null && FsILvbSDK.getInstance().getContextEngine().getAVContext() != null && FsILvbSDK.getInstance().getContextEngine().getAVContext().getRoom() != null) {
            return FsILvbSDK.getInstance().getContextEngine().getAVContext().getRoom().getAVQualityStats();
        } else {
            return null;
        }

    }

    /**
     * Follows the same null chain as getQualityData, but returns an empty string instead of null
     * when no room is available.
     */
    public String getQualityTips() {

        if (FsILvbSDK.getInstance().getContextEngine() != null && FsILvbSDK.getInstance().getContextEngine().getAVContext() != null && FsILvbSDK.getInstance().getContextEngine().getAVContext().getRoom() != null) {
            return FsILvbSDK.getInstance().getContextEngine().getAVContext().getRoom().getQualityTips();
        } else {
            return "";
        }

    }

    // 存储请求视频id的集合
    private List<String> videoIds = new ArrayList<>();
    // 存储未请求到视频id的集合
    // A set, so an id that waits through repeated refreshes is held once and one cancel removes it.
    private Set<String> unRequestIds = new LinkedHashSet<>();
    // 存储待请求音频id的集合
    private List<String> audioIds = new ArrayList<>();

    /**
     * 请求指定用户的视频,刷新房间视频请求状态
     *
     * @param id user identify
     */
    public void requestVideoById(String id) {
        if (videoIds == null) {
            return;
        }
        // Duplicates are ignored, so one cancelVideoByid call fully removes an id however often it
        // was requested.
        if (!videoIds.contains(id)) {
            videoIds.add(id);
        }
        // 刷新房间视频请求状态
        refreshVideoStatus();
    }


    /**
     * After the id is dropped from the wanted list and the waiting set, the refresh sends a new
     * request for the ids that remain.
     */
    public void cancelVideoByid(String id) {
        if (videoIds != null && videoIds.contains(id)) {
            videoIds.remove(id);
            FsLog.d("remove id from video list , id : " + id);
        }
        if (unRequestIds != null && unRequestIds.contains(id)) {
            unRequestIds.remove(id);
            FsLog.d("remove id from unRequestVideo list , id : " + id);
        }
        // 刷新房间视频请求状态
        refreshVideoStatus();
    }

    /**
     * Rebuilds the whole video request from videoIds on every call instead of adding or removing
     * single views, so the room's view list always mirrors the current wanted ids.
     */
    private void refreshVideoStatus() {
        // With no ids left an empty request is sent, so cancelling the last id drops its view too.
        if (videoIds == null) return;
        if (FsILvbSDK.getInstance().getContextEngine() == null) return;
        if (FsILvbSDK.getInstance().getContextEngine().getAVContext() == null) return;
        AVRoomMulti room = FsILvbSDK.getInstance().getContextEngine().getAVContext().getRoom();
        if (room == null) return;

        // Splits the wanted ids. With videoIds [a, b], where a is in the room with camera video
        // and b is absent, reqList becomes [a], b goes into unRequestIds, and a is taken out of
        // it.
        final List<String> reqList = new ArrayList<>();
        for (String id : videoIds) {
            AVEndpoint point = room.getEndpointById(id);
            if (point == null) {
                unRequestIds.add(id);
                FsLog.e(log, "memberupdate other endpoint {} is not in the room", id);
                continue;
            } else if (!point.hasCameraVideo()) {
                unRequestIds.add(id);
                FsLog.e(log, "memberupdate other endpoint {} has no camera video", id);
                continue;
            }
            reqList.add(id);
            if (unRequestIds.contains(id)) {
                unRequestIds.remove(id);
            }
            FsLog.i(log, "memberupdate other endpoint {} has camera video, ready to request", id);
        }
        // reqList is never null here; an empty list for ids still wanted means no member could be
        // requested.
        if (reqList == null || (reqList.size() == 0 && videoIds.size() > 0)) {
            FsLog.e(log, "request other view error, requestList is null, no one could request");
            return;
        }
        // One AVView instance fills every slot, so all requested members get the same source and
        // size types.
        AVView view = new AVView();
        view.videoSrcType = 1;
        view.viewSizeType = 1;
        AVView[] views = new AVView[reqList.size()];
        String[] ids = new String[reqList.size()];
        for (int index = 0; index < reqList.size(); ++index) {
            views[index] = view;
            ids[index] = reqList.get(index);
        }
        // The request names only reqList; on a nonzero result the whole batch moves to
        // unRequestIds, and event 3 for any of those ids triggers another refresh.
        room.requestViewList(ids, views, reqList.size(), new AVRoomMulti.RequestViewListCompleteCallback() {
            @Override
            public void OnComplete(final String[] ids, final AVView[] views, final int count, final int result, final String info) {
                FsLog.d(log, "memberupdate other requestViewList result={}", result);
                if (result == 0) {
                    FsLog.d(log, "memberupdate other endpoint exist,has video");
                } else {
                    unRequestIds.addAll(reqList);//加到未请求的集合里面
                }

            }
        });
        // The remote preview callback is set again after every request, which routes the received
        // frames to onRemoteFrame.
        FsILvbSDK.getInstance().getVideoEngine().setRemoteVideoPreviewCallback(this);

    }

    /**
     * Requests audio from the given members, minus the local user. On success it starts volume
     * polling; on 1004 it keeps the ids for a retry in onMemberUpdate.
     */
    public void requestAudioList(String[] user, OnVolumeListener listener) {

        FsLog.i(log, "requestAudioList->identities:{}", user);

        //去掉自己的Lid
        ArrayList<String> identifiers = new ArrayList<>(Arrays.asList(user));
        // ArrayList.remove(Object) drops only the first occurrence, so a duplicated own lid in the
        // input would still be requested.
        if ((identifiers != null) && (identifiers.size() > 0) && (identifiers.contains(UserInfoHelper.getInstance().getUserLid()))) {
            identifiers.remove(UserInfoHelper.getInstance().getUserLid());
        }

        //  不存在不请求
        if ((identifiers == null) || (identifiers.size() == 0)) {
            return;
        }
        String[] ids = new String[identifiers.size()];
        ids = identifiers.toArray(ids);

        int ret = FsILvbSDK.getInstance().getContextEngine().requestAudioList(ids);
        // On success, volume polling starts with the requested ids, and the pending list is
        // cleared. registerAudioVolumeCallback copies the ids into myIdentities.
        if (ret == 0) {
            registerAudioVolumeCallback(identifiers, listener);
            if (audioIds != null) {
                audioIds.clear();
            }
        } else if (1004 == ret) {
            if (audioIds == null) {
                return;
            }
            audioIds.clear();
            audioIds.addAll(identifiers);
            // Kept so that the retry on event 5 passes it on.
            mOnVolumeListener = listener;
        }
    }


    /**
     * 房间成员变化回调
     *
     * @param eventId     事件id
     * @param identifiers
     */
    @Override
    public void onMemberUpdate(int eventId, String[] identifiers) {
        // Each id is checked against both waiting collections separately, so one event can drive a
        // video refresh and an audio retry.
        for (String id : identifiers) {
            FsLog.d("id:{},evendId:{}", id, eventId);
            if (unRequestIds != null && unRequestIds.contains(id)) {
                FsLog.d(log, "onMemberUpdate in video , id:" + id);
                FsLog.d(log, "onMemberUpdate in video , eventId:" + eventId);
                // The refresh runs once for each matching id, so an event 3 listing two waiting
                // ids sends the whole video request twice.
                if (eventId == 3) {
                    // 刷新房间视频请求状态
                    refreshVideoStatus();
                }
            }

            // After a retry succeeds, audioIds is cleared, so later ids in the same event do not
            // trigger a second request.
            if (audioIds != null && audioIds.size() > 0 && audioIds.contains(id)) {
                FsLog.d(log, "onMemberUpdate in audio , id:" + id);
                FsLog.d(log, "onMemberUpdate in audio , eventId:" + eventId);
                // The retry sends every pending audio id, not only the member that raised event 5.
                if (eventId == 5) {
                    // The retry passes mOnVolumeListener, the listener of the last request.
                    requestAudioList(audioIds.toArray(new String[audioIds.size()]), mOnVolumeListener);
                }
            } else {
                FsLog.d("audioIds is {}", audioIds);
            }
        }
    }

    public void addMicSourceAudioDataListener(AVSDKAudioCtrl.MicSourceAudioDataListener micSourceAudioDataListener) {
        FsILvbSDK.getInstance().getAudioEngine().addMicSourceAudioDataListener(micSourceAudioDataListener);
    }

    public void removeMicSourceAudioDataListener(AVSDKAudioCtrl.MicSourceAudioDataListener micSourceAudioDataListener) {
        FsILvbSDK.getInstance().getAudioEngine().removeMicSourceAudioDataListener(micSourceAudioDataListener);
    }

    public interface MessageListener {
        void onNewMessage(TIMMessage msg);
    }

    private ArrayList<MessageListener> mMessageListeners;

    /**
     * im消息接收回调
     *
     * @param msgs 消息列表
     * @return true: 接受了消息; false: 没接收消息
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // A null list is logged as size 0, but it is still iterated below whenever listeners
        // exist.
        FsLog.d("onNewMessages->receive im msgs,size:{}", msgs == null ? 0 : msgs.size());



        // Delivery is message by message: every listener gets the first message before any
        // listener gets the second.
        if (mMessageListeners != null) {
            for (TIMMessage msg : msgs) {
                for (MessageListener msgListener : mMessageListeners) {
                    msgListener.onNewMessage(msg);
                }
            }
        }
        // Always returns false, whether or not any MessageListener was called.
        return false;
    }

    @Override
    public void onCameraPreProcess(int cameraId, AVVideoCtrl.VideoFrame avcVideoFrame) {
        if (mCameraFrameCallback != null) {
            // Only the frame bytes and dimensions are forwarded; the cameraId is not passed on.
            mCameraFrameCallback.onFrame(avcVideoFrame.data, avcVideoFrame.width, avcVideoFrame.height);
        }
    }

    @Override
    public void onRemoteFrame(byte[] data, String identifier, int width, int height) {
        if(mRemoteFrameCallback != null){
            mRemoteFrameCallback.onFrame(data,identifier,width,height);
        }
    }


    public void setCameraFrameCallback() {

    }

    public interface OnVolumeListener {
        /**
         * 音量变化回调
         */
        void onVolume(String identifier, int volume);
    }

    /**
     * The list is created lazily, and the same listener may be added twice and will then receive
     * each message twice; removeImMessageListener removes one entry per call.
     */
    public void addImMessageListener(MessageListener listener){
        FsLog.i(log,"addImMessageListener->run");
        if(mMessageListeners==null){
            mMessageListeners = new ArrayList<>();
        }
        mMessageListeners.add(listener);
    }

    public void removeImMessageListener(MessageListener listener){
        if(mMessageListeners!=null){
            mMessageListeners.remove(listener);
        }
    }

    private Scheduler.Worker mMainThreadWorker = null;
    /**
     * The worker is created on first use and cached, so every volume tick is posted through the
     * same main-thread worker.
     */
    public Scheduler.Worker getMainThread() {
        if (mMainThreadWorker == null) {
            mMainThreadWorker = AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    /* ---------------------------------------------------- AudioVolume ------------------------------------------------- */
    private OnVolumeListener mOnVolumeListener;
    /**
     * The timer and its task exist only between a successful registerAudioVolumeCallback and the
     * next unregisterAudioVolumeCallback.
     */
    private Timer mAudioVolumeTimer;
    private TimerTask mAudioVolumeTimerTask;
    /**
     * Copy-on-write lets the timer's main-thread action iterate a snapshot while another thread
     * clears or refills the list, without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<String> myIdentities = new CopyOnWriteArrayList<>();
    /**
     * Calling again replaces the earlier polling entirely, because unregister stops the timer,
     * clears the ids and resets the listener before the new ones are stored.
     */
    public void registerAudioVolumeCallback(List<String> identities, OnVolumeListener listener) {
        //registerAudioVolumeCallback调用时，如果已有Timer,即刚才还在请求音量，则先停止
        unregisterAudioVolumeCallback();
        mOnVolumeListener = listener;

        // A null or empty list leaves no timer running and no ids stored, which turns volume
        // reporting off.
        if ((identities == null) || (identities.size() <= 0)) {
            myIdentities.clear();
            return;
        }
        myIdentities.addAll(identities);
        mAudioVolumeTimer = new Timer();
        mAudioVolumeTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts the work, so onVolume is always called on the
                // Android main thread.
                getMainThread().schedule(new Action0() {
                    @Override
                    public void call() {
                        for (String identity : myIdentities) {
                            if (mOnVolumeListener != null) {
                                mOnVolumeListener.onVolume(identity, FsILvbSDK.getInstance().getAudioEngine().loadVolume(identity));

                                // The local user's volume, from loadVolume(null), is reported
                                // inside the loop, so with two remote ids it is sent twice per
                                // tick.
                                if (!TextUtils.isEmpty(UserInfoHelper.getInstance().getUserLid())) {
                                    mOnVolumeListener.onVolume(UserInfoHelper.getInstance().getUserLid(), FsILvbSDK.getInstance().getAudioEngine().loadVolume(null));
                                }
                            }
                        }
                    }
                });
            }
        };
        // The first tick runs at once, then every 300 ms until unregisterAudioVolumeCallback
        // cancels the timer.
        mAudioVolumeTimer.schedule(mAudioVolumeTimerTask, 0, 300);
    }

    public void unregisterAudioVolumeCallback() {
        //结束取音量Timer
        if (mAudioVolumeTimer != null) {
            // Cancelling the timer stops future ticks; actions already posted still run, but they
            // find the id list cleared and the listener null.
            mAudioVolumeTimer.purge();
            mAudioVolumeTimer.cancel();
            mAudioVolumeTimer = null;
        }
        //结束取音量Timer
        if (mAudioVolumeTimerTask != null) {
            mAudioVolumeTimerTask = null;
        }

        if (myIdentities != null) {
            myIdentities.clear();
        }

        // Reset to null, so polling started later needs a listener passed again;
        // requestAudioList's 1004 branch stores one for its retry.
        mOnVolumeListener = null;
    }
}
