/*
 * Owns one AVContext and the audio and video adapters built from it. start creates and starts the
 * context, then passes the SDK's audio and video controllers to the adapters. enterRoom and
 * exitRoom store the caller's callback, which is answered later when the SDK calls back through
 * the AVRoomMulti.EventListener methods here. A success from start is needed before enterRoom,
 * exitRoom or requestAudioList, because those use mAVContext without a null check. stop destroys
 * the context so that a later start builds a new one.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.avsdk;

import android.os.Build;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.av.sdk.AVCallback;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.ilivesdk.core.ILiveRoomOption;

public class AVSDKContext implements AVRoomMulti.EventListener {
    /**
     * Non-null from createInstance onward, and reset to null on a failed start or on stop.
     */
    private AVContext mAVContext = null;

    private AVSDKAudioCtrl mAVAudioCtrl = new AVSDKAudioCtrl();
    private AVSDKVideoCtrl mAVVideoCtrl = new AVSDKVideoCtrl();

    public interface OnMemberUpdateListener {
        void onMemberUpdate(int type, String[] identifiers);
    }

    private OnMemberUpdateListener mMemberUpdateListener;

    /**
     * The listener receives every endpoint update from onEndpointsUpdateInfo; null turns
     * forwarding off.
     */
    public void setMemberUpdateListener(OnMemberUpdateListener listener) {
        mMemberUpdateListener = listener;
    }

    /**
     * If a started context already exists, success is reported without starting again. appIdAt3rd
     * must be a decimal integer, or parseInt throws NumberFormatException.
     */
    public void start(String identifier,final String appIdAt3rd,final FsiLvbCallBack callBack) {



        if (mAVContext != null){
            FsLog.w("start->avcontext is already init...");
            callBack.onSuccess();
            return;
        }


        // The instance is stored before starting, so a second start call made while this one is
        // pending sees it and reports success at once.
        mAVContext = AVContext.createInstance(FsApplication.getContext(), false);

        if(mAVContext==null){
            FsLog.e("avcontext init faild, avcontext is null...");
            callBack.onError(8002,"AVContext is empty");
            return;
        }




        AVContext.StartParam sParam = new AVContext.StartParam();
        // The same string feeds both the numeric sdkAppId and appIdAt3rd.
        sParam.sdkAppId = Integer.parseInt(appIdAt3rd);
        sParam.accountType = "4182";
        sParam.appIdAt3rd = appIdAt3rd;
        sParam.identifier = identifier;
        // Uses SurfaceTexture on API 24 (N) and up.
        sParam.useSurfaceTexture = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;



        mAVContext.start(sParam, new AVCallback() {
            @Override
            public void onComplete(int result, String message) {
                // Both 0 and 1003 count as a successful start; only then are the adapters bound to
                // the SDK controllers.
                if (result == 0 || 1003 == result) {
                    if (mAVAudioCtrl != null) {
                        mAVAudioCtrl.init(mAVContext.getAudioCtrl());
                        mAVVideoCtrl.init(mAVContext.getVideoCtrl());
                        callBack.onSuccess();
                    }else {
                        callBack.onError(8002,"AVContext is empty");
                    }
                } else {
                    // The failed context is dropped, so the next start makes a new one.
                    mAVContext = null;
                    callBack.onError(result,message);
                }
            }
        });
    }


    /**
     * A null context is reported as success, so stop can be called repeatedly.
     */
    public void stop(FsiLvbCallBack back){
        if (mAVContext == null) {
            back.onSuccess();
            return;
        }

        // The stop result is taken first, because the context is destroyed and cleared whatever
        // the result is.
        int ret = mAVContext.stop();


        mAVContext.destroy();
        mAVContext = null;
        if(ret == 0||ret == 1003){
            back.onSuccess();
        }else{
            back.onError(ret,"avcontext stop error...");
        }
    }

    public AVContext getAVContext() {
        return mAVContext;
    }

    public AVSDKAudioCtrl getAudioAdapter() {
        return mAVAudioCtrl;
    }

    public AVSDKVideoCtrl getVideoAdapter() {
        return mAVVideoCtrl;
    }

    private FsiLvbCallBack mEnterCallBack;
    private FsiLvbCallBack mExitCallBack;
    private FsiLvbCallBack mSwitchRoomCallBack;
    /**
     * The builder takes its settings from option with autoCreateRoom forced to true. The role is
     * given twice: first from option, then "student2" later in the chain.
     */
    public  void enterRoom(int roomId, ILiveRoomOption option, FsiLvbCallBack callBack) {

        AVRoomMulti.EnterParam eParam = new AVRoomMulti.EnterParam.Builder(roomId)
                .auth(option.getAuthBits(), option.getPrivateMapKey() != null ? option.getPrivateMapKey().getBytes() : null)
                .avControlRole(option.getAvControlRole())
                .audioCategory(option.getAudioCategory())
                .autoCreateRoom(true)
                .bussInfo(option.getBussInfo())
                .isEnableHwEnc(option.isEnableHwEnc())
                .isEnableHwDec(option.isEnableHwDec())
                .isEnableHdAudio(option.isHighAudioQuality())
                .isEnableMic(option.isAutoMic())
                .isEnableSpeaker(option.isAutoSpeaker())
                .videoRecvMode(option.getVideoRecvMode())
                .screenRecvMode(option.getScreenRecvMode())
                .avControlRole("student2")
                .build();

        // The callback is stored before entering, so onEnterRoomComplete can find it; a second
        // enterRoom before completion replaces the first callback.
        mEnterCallBack = callBack;
        mAVContext.enterRoom(this,eParam);
    }

    public void exitRoom(FsiLvbCallBack callBack){
        // 1003 is answered at once as success and any other non-zero value as an error. Only 0
        // waits for onExitRoomComplete, with the callback kept until then.
        int  result = mAVContext.exitRoom();
        if( 1003 == result){
          callBack.onSuccess();
        }else if (result != 0) {
           callBack.onError(result,"Quit AV Room Failed");
        }else {
            mExitCallBack = callBack;
        }
    }

    @Override
    public void onRoomEvent(int type, int subtype, Object data) {

    }

    @Override
    public void onEnterRoomComplete(int result, String message) {
       // The callback is taken and cleared first, so each completion answers the request that was
       // pending at the time.
       FsiLvbCallBack cb = mEnterCallBack;
       mEnterCallBack = null;
       if(result == 0){
           cb.onSuccess();
       }else {
           cb.onError(result,message);
       }
    }

    @Override
    public void onExitRoomComplete() {
        // Same take-and-clear pattern as onEnterRoomComplete, for the callback stored by exitRoom.
        FsiLvbCallBack cb = mExitCallBack;
        mExitCallBack = null;
        cb.onSuccess();
    }

    @Override
    public void onPrivilegeDiffNotify(int privilege) {
    }

    @Override
    public void onSwitchRoomComplete(int result, String message) {

    }

    @Override
    public void onRoomDisconnect(int result, String message) {

    }

    @Override
    public void onSemiAutoRecvCameraVideo(String[] ids) {

    }

    @Override
    public void onEndpointsUpdateInfo(int eventId, String[] ids) {
      // Passes the SDK's event id and member ids through unchanged.
      if(mMemberUpdateListener != null){
          mMemberUpdateListener.onMemberUpdate(eventId,ids);
      }
    }

    @Override
    public void onRecvCustomData(AVRoomMulti.AVCustomData data, String id) {

    }

    @Override
    public void onSemiAutoRecvScreenVideo(String[] ids) {

    }

    @Override
    public void onCameraSettingNotify(int width, int height, int fps) {

    }

    @Override
    public void onSemiAutoRecvMediaFileVideo(String[] ids) {

    }

    @Override
    public void onDisableAudioIssue() {

    }

    @Override
    public void onHwStateChangeNotify(boolean encoder, boolean decoder, boolean video, String id) {

    }

    public int requestAudioList(String[] ids) {
        // Needs a started context with an entered room, since the room is fetched from it without
        // checks.
        return getAVContext().getRoom().requestAudioList(ids);
    }
}
