/*
 * Bridges a cocos game to the audio/video and IM services. Cocos calls the public methods, many of
 * which hop onto one Android main-thread worker before calling the QAV room manager, the local
 * call SDK or the audio mixer. Results arrive asynchronously and are posted to the cocos GL
 * thread. There the native callbacks receive a message code from the constants below, plus an
 * error code and text. Camera frames from the own QAV camera, the own system camera and remote
 * users all funnel into one native receiver tagged by camera type, while two polling subscriptions
 * report round-trip time and CPU load until onDestory tears everything down in a fixed chain.
 */
package cn.fs.aienglish.cocos;

import android.text.TextUtils;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.data.remote.response.UserSigRespMsg;
import cn.fs.aienglish.qcloud.ilvb.FsILvbSDK;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbInitManager;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbRoomManager;
import cn.fs.aienglish.utils.call.FsCallRoomManager;
import cn.fs.aienglish.utils.call.FsCallSDK;
import cn.fs.aienglish.utils.call.adapter.CALLVideoCtrl;
import cn.fs.aienglish.utils.call.collect.audio.AudioCollectCore;
import cn.fs.aienglish.utils.call.mix.core.AudioMixCore;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;

import com.tencent.av.sdk.AVQualityStats;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * cocos调用的tx音视频接口
 */
public class Cocos2dxAvHelper implements FsiLvbRoomManager.CameraFrameCallback, CALLVideoCtrl.CameraFrameCallback {

    /**
     * Single shared instance, created on the first getInstance call. requestAvView registers this
     * same object with the room managers as their frame callback.
     */
    private static Cocos2dxAvHelper mInstance;

    /**
     * Lazily creates the instance on first use and returns that same object on every later call,
     * so the subscriptions and the main-thread worker held in fields are shared by all callers.
     */
    public static Cocos2dxAvHelper getInstance() {
        if (mInstance == null) {
            mInstance = new Cocos2dxAvHelper();
        }

        return mInstance;
    }

    // 进房间成功
    public static final int JOIN_QAV_SUC = 100;
    // 进房间失败
    public static final int JOIN_QAV_ERR = 101;

    // 设置参数成功
    public static final int SET_AUDIO_PARAMS_SUC = 110;
    // 设置参数失败
    public static final int SET_AUDIO_PARAMS_ERR = 111;

    // 关闭麦克风成功
    public static final int CLOSE_MIC_SUC = 120;
    // 关闭麦克风失败
    public static final int CLOSE_MIC_ERR = 121;
    // 打开麦克风成功
    public static final int OPEN_MIC_SUC = 130;
    // 打开麦克风失败
    public static final int OPEN_MIC_ERR = 131;

    // 关闭摄像头成功
    public static final int CLOSE_CAMERA_SUC = 140;
    // 关闭摄像头失败
    public static final int CLOSE_CAMERA_ERR = 141;
    // 打开摄像头成功
    public static final int OPEN_CAMERA_SUC = 150;
    // 打开摄像头失败
    public static final int OPEN_CAMERA_ERR = 151;

    // 关闭本地摄像头成功
    public static final int CLOSE_LOCAL_CAMERA_SUC = 160;
    // 关闭本地摄像头失败
    public static final int CLOSE_LOCAL_CAMERA_ERR = 161;
    // 打开本地摄像头成功
    public static final int OPEN_LOCAL_CAMERA_SUC = 170;
    // 打开本地摄像头失败
    public static final int OPEN_LOCAL_CAMERA_ERR = 171;

    // 获取可播放列表成功
    public static final int REQUEST_AUDIO_LIST_SUC = 180;
    // 获取可播放列表失败
    public static final int REQUEST_AUDIO_LIST_ERR = 181;

    // 登陆im成功
    public static final int COCOS_JOIN_IM_SUC = 1000;
    // 登陆im失败
    public static final int COCOS_JOIN_IM_ERR = 1001;
    // 直播登陆im成功
    public static final int COCOS_LOGIN_IM_SUC = 1002;
    // 直播登陆im失败
    public static final int COCOS_LOGIN_IM_ERR = 1003;

    // 本地Qav摄像头
    public static final int LOCAL_QAV_CAMERA = 1;
    // 本地摄像头
    public static final int LOCAL_CAMERA = 2;
    // 远程帧
    public static final int QAV_VIDEO_FRAME = 3;

    /**
     * Current round-trip-time poll from showNetWorkStatus. It is replaced on each call and set to
     * null in onDestory.
     */
    private Subscription rttSub; /*网络状态检测*/
    /**
     * Current CPU poll from showCpuStatus. A new call swaps it for a fresh subscription, and
     * onDestory removes it and sets it to null.
     */
    private Subscription mCpuRxSub/*cpu使用率*/;
    /**
     * Created lazily by getMainThread and then reused, so every action scheduled through it runs
     * on the Android main thread.
     */
    private Scheduler.Worker mMainThreadWorker = null;

    /**
     * Returns the shared worker, creating it on the first call. An Rx worker runs its scheduled
     * actions one after another, so a closeOrOpenMic(true) followed by closeOrOpenMic(false)
     * reaches the room manager in that order.
     */
    public Scheduler.Worker getMainThread() {
        if (mMainThreadWorker == null) {
            mMainThreadWorker = AndroidSchedulers.mainThread().createWorker();
        }

        return mMainThreadWorker;
    }

    /**
     * Stores the caller's lid and token, then fetches an IM signature for the token from the
     * backend and uses it to log into IM. The outcome reaches cocos through imCallBack as
     * COCOS_LOGIN_IM_SUC or COCOS_LOGIN_IM_ERR.
     */
    public void loginIm(final String userLid, final String userToken) {
        FsLog.i("loginIm-->userLid:{}", userLid);

        // All work is deferred to the main-thread worker, so this method returns before the lid
        // and token are stored or any request is made.
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // An empty lid or token is only logged. The previously stored value stays
                        // in place, and the signature request still goes ahead with the token as
                        // given.
                        if (!TextUtils.isEmpty(userLid)) {
                            UserInfoHelper.getInstance().setUserLid(userLid);
                        } else {
                            FsLog.e("loginIm-->userLid err.");
                        }

                        if (!TextUtils.isEmpty(userToken)) {
                            UserInfoHelper.getInstance().setUserToken(userToken);
                        } else {
                            FsLog.e("loginIm-->userToken err.");
                        }

                        // 获取userSig
                        FsRetrofitFactory.getInstance().getFsApi()
                                .loadUserSig(userToken)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UserSigRespMsg>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // A network or parsing failure reports error code 1 with the
                                    // exception message. String.valueOf turns a null message into
                                    // the text "null", so native code never gets a null string
                                    // here.
                                    @Override
                                    public void onError(Throwable e) {
                                        FsLog.e(e);
                                        runImCallBack(COCOS_LOGIN_IM_ERR, 1, String.valueOf(e.getMessage()));
                                    }

                                    @Override
                                    public void onNext
                                            (UserSigRespMsg
                                                     userSigRespMsg) {

                                        // Only status code 200 goes on to the IM login. Any other
                                        // code, like the onError path above, tells cocos that the
                                        // login failed.
                                        if (userSigRespMsg
                                                .getStatusCode() == 200) {

                                            // Logs into IM with the lid passed to this method and
                                            // the signature from the response body. The SDK
                                            // callback below decides whether cocos hears success
                                            // or failure.
                                            FsiLvbInitManager.getInstance()
                                                    .loginILvbIm(userLid,
                                                            userSigRespMsg
                                                                    .getData()
                                                                    .getSignature(),
                                                            new FsiLvbCallBack() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    // Success reaches cocos with code 200 and an empty
                                                                    // message.
                                                                    runImCallBack(COCOS_LOGIN_IM_SUC,
                                                                            200,
                                                                            "");
                                                                }

                                                                @Override
                                                                public void onError(int errCode,
                                                                        String errMsg) {
                                                                    // The SDK's own error code and text are logged and
                                                                    // then forwarded unchanged, so cocos sees the IM
                                                                    // error rather than a code chosen by this class.
                                                                    FsLog.e("loginIm->onError,errCode:{},errMsg:{}",
                                                                            errCode,
                                                                            errMsg);
                                                                    runImCallBack(COCOS_LOGIN_IM_ERR,
                                                                            errCode,
                                                                            errMsg);
                                                                }
                                                            });
                                        } else {
                                            // A non-200 backend reply passes its status code and
                                            // status text on. For example, a 401 reply reaches
                                            // imCallBack as (COCOS_LOGIN_IM_ERR, 401, statusText).
                                            runImCallBack(COCOS_LOGIN_IM_ERR,
                                                    userSigRespMsg.getStatusCode(),
                                                    userSigRespMsg.getStatusText());
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 登陆房间
     *
     * @param roomId
     */
    public void joinQavRoom(final String roomId) {
        FsLog.i("joinQavRoom-->roomId:{}", roomId);

        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // Joins the QAV room with the given id on the main thread. The result is
                        // reported through avCallBack as JOIN_QAV_SUC or JOIN_QAV_ERR.
                        FsiLvbRoomManager.getInstance().joinQavRoom(roomId,
                                new FsiLvbCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // Mixing is switched on only once the join succeeds and
                                        // before cocos is told, so cocos never sees JOIN_QAV_SUC
                                        // with mixing still off. onDestory switches it off again.
                                        AudioMixCore.getInstance().enableMix();
                                        // In lesson-video mode the local call SDK's microphone is
                                        // enabled as well, because closeOrOpenMic then feeds that
                                        // microphone's data into the QAV engine as external input.
                                        if (Constants.isLessonVideo()) {
                                            FsCallSDK.getInstance()
                                                    .getAudioEngine()
                                                    .enableMic();
                                        }
                                        runAvCallBack(JOIN_QAV_SUC,
                                                200,
                                                "joinQavRoom succ");
                                    }

                                    @Override
                                    public void onError(int errCode,
                                            String errMsg) {
                                        // Join failures pass the SDK's error code and message
                                        // straight to cocos.
                                        runAvCallBack(JOIN_QAV_ERR,
                                                errCode,
                                                errMsg);
                                    }
                                });
                    }
                });

    }

    /**
     * 通知cocos音频参数设置成功
     */
    public void setAudioParams() {
        // Only reports success to cocos; no audio setting is changed. The call runs on the
        // caller's thread and then hops to the GL thread.
        runAvCallBack(SET_AUDIO_PARAMS_SUC,
                200,
                "setparams succ");
    }

    /**
     * 打开或关闭麦克风
     *
     * @param isOpen true打开，false关闭
     */
    public void closeOrOpenMic(final boolean isOpen) {

        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // The QAV microphone is switched first, in every mode.
                        FsiLvbRoomManager.getInstance().enableMic(isOpen);

                        // 录课时改用外部音频输入
                        if (Constants.isLessonVideo()) {
                            // Opening in lesson-video mode turns on external input in the QAV
                            // engine and registers mExternalInputCallback, so samples from the
                            // local SDK's microphone are pushed into the room. Closing only
                            // unregisters the callback and leaves the external-input setting as it
                            // is.
                            if (isOpen) {
                                FsILvbSDK.getInstance()
                                        .getAudioEngine()
                                        .enableExternalAudioInput();

                                FsCallSDK.getInstance()
                                        .getAudioEngine()
                                        .registMicSourceInputDataCallback(
                                                mExternalInputCallback);
                            } else {
                                FsCallSDK.getInstance()
                                        .getAudioEngine()
                                        .unregistMicSourceInputDataCallback(
                                                mExternalInputCallback);
                            }
                        }

                        // The result is reported as success straight after the calls above,
                        // without checking their outcome, so this method never sends OPEN_MIC_ERR
                        // or CLOSE_MIC_ERR.
                        if (isOpen) {
                            runAvCallBack(OPEN_MIC_SUC,
                                    200,
                                    "openMic succ");
                        } else {
                            runAvCallBack(CLOSE_MIC_SUC,
                                    200,
                                    "closeMic succ");
                        }
                    }
                });

    }

    /**
     * While registered, receives raw microphone buffers from the local call SDK and pushes each
     * one into the QAV engine's external audio input.
     */
    private AudioCollectCore.Callback mExternalInputCallback
            = new AudioCollectCore.Callback() {
        @Override
        public void onCollect(final byte[] data, int len) {
            // The base implementation runs first, and only then is the buffer handed on.
            super.onCollect(data, len);

            // 采集到的麦克风数据放到主线程处理
            getMainThread()
                    .schedule(new Action0() {
                        @Override
                        public void call() {
                            // Runs on the main thread after onCollect has returned and reads the
                            // same array the collector passed in; len is not forwarded to the
                            // engine.
                            FsILvbSDK.getInstance()
                                    .getAudioEngine()
                                    .fillExternalAudioFrame(data);
                        }
                    });
        }
    };

    /**
     * 打开或关闭本地摄像头
     *
     * @param isOpen true打开，false关闭
     */
    public void closeOrOpenLocalCamera(final boolean isOpen) {

        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // Switches the phone's own camera through the local call room manager. The
                        // callback chooses the open or the close message from isOpen.
                        FsLog.d("closeOrOpenLocalCamera,isOpen:{}", isOpen);
                        FsCallSDK.Callback cb = new FsCallSDK.Callback() {
                            @Override
                            public void onSuccess() {
                                if (isOpen) {
                                    FsLog.d("closeOrOpenLocalCamera->onSuccess,openLocalCamera succ");
                                    runAvCallBack(OPEN_LOCAL_CAMERA_SUC,
                                            200,
                                            "openLocalCamera succ");
                                } else {
                                    FsLog.d("closeOrOpenLocalCamera->onSuccess,closeLocalCamera succ");
                                    runAvCallBack(CLOSE_LOCAL_CAMERA_SUC,
                                            200,
                                            "closeLocalCamera succ");
                                }
                            }

                            @Override
                            public void onError(int i, String s) {
                                if (isOpen) {
                                    FsLog.d("closeOrOpenLocalCamera->onError,openLocalCamera error");
                                    // Failures are reported with error code 0 and a fixed text.
                                    // The SDK's code and message in i and s are not forwarded or
                                    // logged.
                                    runAvCallBack(OPEN_LOCAL_CAMERA_ERR,
                                            0,
                                            "openLocalCamera error");
                                } else {
                                    FsLog.d("closeOrOpenLocalCamera->onError,closeLocalCamera error");
                                    runAvCallBack(CLOSE_LOCAL_CAMERA_ERR,
                                            0,
                                            "closeLocalCamera error");
                                }
                            }
                        };
                        // isOpen chooses between enabling and disabling the system camera, and the
                        // same callback object serves both.
                        if (isOpen) {
                            FsCallRoomManager.getInstance()
                                    .enableSystemCamera(cb);
                        } else {
                            FsCallRoomManager.getInstance()
                                    .disableSystemCamera(cb);
                        }
                    }
                });
    }

    /**
     * 打开或关闭腾讯摄像头
     *
     * @param isOpen true打开，false关闭
     */
    public void closeOrOpenCamera(final boolean isOpen) {

        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // Controls the QAV camera, which is separate from the system camera of
                        // closeOrOpenLocalCamera. onDestory closes whichever of the two reports
                        // open.
                        FsiLvbCallBack cb = new FsiLvbCallBack() {
                            @Override
                            public void onSuccess() {
                                FsLog.e("closeOrOpenCamera->onSuccess");

                                if (isOpen) {
                                    runAvCallBack(OPEN_CAMERA_SUC,
                                            200,
                                            "openTxCamera succ");
                                } else {
                                    runAvCallBack(CLOSE_CAMERA_SUC,
                                            200,
                                            "closeTxCamera succ");
                                }
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                FsLog.e("closeOrOpenCamera->onError,errCode:{},errMsg:{}",
                                        errCode,
                                        errMsg);

                                // As with the local camera, errors reach cocos as code 0 with a
                                // fixed text; only the log keeps errCode and errMsg.
                                if (isOpen) {
                                    runAvCallBack(OPEN_CAMERA_ERR,
                                            0,
                                            "openTxCamera error");
                                } else {
                                    runAvCallBack(CLOSE_CAMERA_ERR,
                                            0,
                                            "closeTxCamera error");
                                }
                            }
                        };

                        if (isOpen) {
                            FsiLvbRoomManager.getInstance().enableCamera(cb);
                        } else {
                            FsiLvbRoomManager.getInstance().disableCamera(cb);
                        }
                    }
                });
    }

    public void requestAvView(final String identity) {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // TextUtils.equals treats two nulls as equal, so a null identity counts as
                        // the own user while no lid is stored.
                        if (TextUtils.equals(identity,
                                UserInfoHelper.getInstance().getUserLid())) {
                            FsLog.d("requestAvView->myself:{}", identity);

                            // For the own user this object is registered with both managers.
                            // Frames then arrive through onFrame as LOCAL_QAV_CAMERA and through
                            // onSystemCameraFrame as LOCAL_CAMERA, whichever camera is running.
                            FsiLvbRoomManager.getInstance()
                                    .setCameraFrameCallback(
                                            Cocos2dxAvHelper.this);
                            // The preview callback's onSuccess and onError are empty; only the
                            // frame receiver passed as the second argument matters here.
                            FsCallRoomManager.getInstance()
                                    .setCameraPreViewCallback(
                                            new FsCallSDK.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(int i,
                                                        String s) {

                                                }
                                            }, Cocos2dxAvHelper.this);

                            // This check only chooses a log message; the registrations above are
                            // the same either way.
                            if (FsCallRoomManager.getInstance()
                                    .isCameraOpened()) {
                                FsLog.d("requestAvView->myself,local camera");
                            } else {
                                FsLog.d("requestAvView->myself,qav camera");
                            }
                        } else {
                            FsLog.d("requestAvView->otheruser:{}", identity);

                            // Remote frames go to cocos as QAV_VIDEO_FRAME, tagged with the
                            // identity the frame carries rather than the identity requested here.
                            FsiLvbRoomManager.getInstance()
                                    .setRemoteFrameCallback(
                                            new FsiLvbRoomManager.RemoteFrameCallback() {
                                                @Override
                                                public void onFrame(
                                                        byte[] video,
                                                        String identity, int w,
                                                        int h) {
                                                    receiveCameraFrameForAll(
                                                            video,
                                                            identity,
                                                            w,
                                                            h,
                                                            QAV_VIDEO_FRAME);
                                                }
                                            });
                            // The video request is made after the frame callback is set, so frames
                            // that arrive right after the request already have a receiver.
                            FsiLvbRoomManager.getInstance()
                                    .requestVideoById(identity);
                        }
                    }
                });
    }

    /**
     * 移除视频帧回调
     *
     * @param identity
     */
    public void removeVideoListId(final String identity) {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // For the own user both camera frame callbacks are cleared, undoing
                        // requestAvView. The remote frame callback is left as it is.
                        if (TextUtils.equals(identity,
                                UserInfoHelper.getInstance().getUserLid())) {
                            FsiLvbRoomManager.getInstance()
                                    .setCameraFrameCallback(null);
                            FsCallRoomManager.getInstance()
                                    .setCameraPreViewCallback(
                                            new FsCallSDK.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(int i,
                                                        String s) {

                                                }
                                            }, null);
                        }

                        // The video cancel is sent for every identity, including the own one.
                        FsiLvbRoomManager.getInstance()
                                .cancelVideoByid(identity);
                    }
                });

    }

    /**
     * 显示自己的网络情况
     */
    public void showNetWorkStatus() {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // 退订之前的网络状态检测订阅
                        if (rttSub != null) {
                            // A repeated call stops the previous poll first, so only one
                            // round-trip poll runs at a time.
                            rttSub.unsubscribe();
                        }

                        // 网络状态检测
                        rttSub = Observable.interval(1000,
                                1800,
                                TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        FsLog.e(e);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // The first tick comes after 1000 ms and later ticks every
                                        // 1800 ms. observeOn moves each tick from the interval's
                                        // background thread to the main thread, where the room's
                                        // quality stats are read and dwRTT is sent; -1 tells cocos
                                        // that no stats were available.
                                        AVQualityStats stats = FsiLvbRoomManager.getInstance()
                                                .getQualityData();
                                        if (stats != null) {
                                            //显示延迟数据
                                            runNetRttCallBack(stats.dwRTT);
                                        } else {
                                            //显示延迟数据
                                            runNetRttCallBack(-1);
                                        }
                                    }
                                });
                        // 将订阅管理起来
                        RxSubscriptions.add(rttSub);
                    }
                });
    }

    /**
     * 显示Cpu情况
     */
    public void showCpuStatus() {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // 释放cpu Rx订阅
                        if (mCpuRxSub != null) {
                            // An earlier CPU poll is handed to RxSubscriptions.remove rather than
                            // being unsubscribed here, and the field is then overwritten by the
                            // new poll.
                            RxSubscriptions.remove(mCpuRxSub);
                        }

                        mCpuRxSub = Observable.interval(1000,
                                1800,
                                TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        FsLog.e(e);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Uses the same timing as the round-trip poll. wSysCpuRate
                                        // is divided by 100 with integer division, so 4567 becomes
                                        // 45. Without stats 0 is sent, unlike the -1 of the
                                        // round-trip poll.
                                        AVQualityStats stats = FsiLvbRoomManager.getInstance()
                                                .getQualityData();
                                        if (stats != null) {
                                            //显示cpu数据
                                            runCpuCallBack(stats.wSysCpuRate / 100);
                                        } else {
                                            //显示cpu数据
                                            runCpuCallBack(0);
                                        }

                                    }
                                });
                        // Registering the new subscription lets onDestory remove it later through
                        // RxSubscriptions.
                        RxSubscriptions.add(mCpuRxSub);
                    }
                });
    }

    /**
     * 设置要拉取的音频列表
     *
     * @param list 身份列表
     */
    public void setRequestAudioList(final String[] list) {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        FsLog.d("setRequestAudioList->{}", list);
                        // Hands the identity list to the room manager with a listener that
                        // forwards each identity's volume to setVolume, which then hops to the GL
                        // thread.
                        FsiLvbRoomManager.getInstance()
                                .requestAudioList(list, new FsiLvbRoomManager.OnVolumeListener() {
                                    @Override
                                    public void onVolume(String identity,
                                            int volume) {
                                        setVolume(identity, volume);
                                    }
                                });
                    }
                });
    }

    /**
     * Passes received audio straight to the mixer on the caller's thread, keyed by the sender's
     * identity, without going through the main-thread worker.
     */
    public void onRecvOfflineAudio(String identity, byte[] data, int len) {
        AudioMixCore.getInstance()
                .putOfflineAudio(identity, data, len);
    }

    public void onDestory() {
        // Runs its first part synchronously on the caller's thread rather than through the
        // main-thread worker, so it does not wait for actions still queued there.
        FsLog.d("onDestory begin...");

        // 退订之前的网络状态检测订阅
        if (rttSub != null) {
            // Both poll subscriptions are removed from RxSubscriptions and their fields set to
            // null, so a later showNetWorkStatus or showCpuStatus starts fresh.
            RxSubscriptions.remove(rttSub);
        }
        rttSub = null;

        // 释放cpu Rx订阅
        if (mCpuRxSub != null) {
            RxSubscriptions.remove(mCpuRxSub);
        }
        mCpuRxSub = null;

        FsLog.d("onDestory ...2");

        // 取消音量观测
        FsiLvbRoomManager.getInstance().unregisterAudioVolumeCallback();

        // 停止混音
        FsILvbSDK.getInstance().getAudioEngine().closeMixAudio();

        // 关闭混音
        AudioMixCore.getInstance().disableMix();

        // Audio has already been shut down at this point, before the camera and room teardown: the
        // volume listener is dropped, QAV mixing is closed and the local mixer disabled, and the
        // QAV mic is switched off next.
        FsLog.d("onDestory ...3");

        // 关闭腾讯麦克风
        FsiLvbRoomManager.getInstance().enableMic(false);

        // In lesson-video mode the external-input callback is unregistered before the local mic is
        // disabled. This undoes what closeOrOpenMic and joinQavRoom set up.
        if (Constants.isLessonVideo()) {
            // 录课时注销外部音频输入并关闭本地麦克风
            FsCallSDK.getInstance().getAudioEngine()
                    .unregistMicSourceInputDataCallback(
                            mExternalInputCallback);
            FsCallSDK.getInstance().getAudioEngine().disableMic();
        }

        FsLog.d("onDestory ...4");

        // Teardown is chained so each step starts only after the previous one has answered: close
        // whichever camera is open, then exit the QAV room, then leave the IM group, and finally
        // log out of IM. A step that fails does not stop the teardown.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Only one camera is closed. The QAV camera is checked first, and the system
                // camera is closed only when the QAV camera is not open.
                if (FsiLvbRoomManager.getInstance().isCameraOpened()) {
                    FsLog.d("tx camera open,will close it...");
                    FsiLvbRoomManager.getInstance().disableCamera(new FsiLvbCallBack() {
                        @Override
                        public void onSuccess() {
                            // Success and failure both emit true, so the chain moves on to the
                            // room exit either way. None of these Observables calls onCompleted.
                            subscriber.onNext(true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            subscriber.onNext(true);
                        }
                    });
                } else if (FsCallRoomManager.getInstance().isCameraOpened()) {
                    FsLog.d("local camera open,will close it...");

                    FsCallRoomManager.getInstance()
                            .disableSystemCamera(new FsCallSDK.Callback() {
                                @Override
                                public void onSuccess() {
                                    subscriber.onNext(true);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    subscriber.onNext(true);
                                }
                            });
                } else {
                    // With no camera open, the chain moves on at once.
                    subscriber.onNext(true);
                }
            }
        }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                // flatMap subscribes to this inner Observable only after the camera step has
                // emitted, which is what makes the room exit wait for the camera close.
                return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(final Subscriber<? super Boolean> subscriber) {
                        // 退出房间
                        FsiLvbRoomManager.getInstance().exitQavRoom(new FsiLvbCallBack() {
                            @Override
                            public void onSuccess() {
                                // As with the camera step, a failed room exit still lets the IM
                                // group exit go ahead.
                                subscriber.onNext(true);
                            }

                            @Override
                            public void onError(int i, String s) {
                                subscriber.onNext(true);
                            }
                        });
                    }
                });
            }
        }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                // The IM group is left only after the room exit has answered.
                return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(final Subscriber<? super Boolean> subscriber) {
                        // 退出IM群组
                        FsiLvbRoomManager.getInstance().exitIMGroup(new FsiLvbCallBack() {
                            @Override
                            public void onSuccess() {
                                subscriber.onNext(true);
                            }

                            @Override
                            public void onError(int i, String s) {
                                subscriber.onNext(true);
                            }
                        });
                    }
                });
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only exceptions thrown inside the chain land here, because SDK failures were
                // already turned into true values.
                FsLog.e(e);
            }

            // Runs once the group exit has answered, on whichever thread delivered that SDK
            // callback, because the chain has no observeOn. IM logout is the last step.
            @Override
            public void onNext(Boolean aBoolean) {
                // 退出im登陆
                FsiLvbInitManager.getInstance().logoutILvbIm();

                FsLog.d("onDestory finish...");
            }
        });
    }

    /**
     * Forwards the microphone gain to the QAV audio engine on the main thread; the value is passed
     * through without a range check.
     */
    public void setUploadVolume(final int volume) {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        // 设置麦克风音量增益
                        FsILvbSDK.getInstance()
                                .getAudioEngine()
                                .setUploadVolume(volume);
                    }
                });
    }

    /**
     * 设置audio的各个数据源音量大小
     *
     * @param identifiers
     * @param volumes
     */
    public void setVideoSpeakerAudioVolume(final String[] identifiers,
            final float[] volumes) {
        // 操作先放到主线程
        getMainThread()
                .schedule(new Action0() {
                    @Override
                    public void call() {
                        FsLog.d("setVideoSpeakerAudioVolume->identifiers:{},volumes:{}",
                                identifiers,
                                volumes);
                        // identifiers and volumes are paired by index. volumes must be at least as
                        // long as identifiers, or the loop throws ArrayIndexOutOfBoundsException
                        // on the main thread.
                        for (int i = 0; i < identifiers.length; i++) {
                            AudioMixCore.getInstance()
                                    .setInputPlayVolume(identifiers[i],
                                            volumes[i]);
                        }
                    }
                });
    }

    /**
     * Every native callback in this class is invoked through Cocos2dxHelper.runOnGLThread, so
     * cocos receives it on its GL thread whatever thread produced the result.
     */
    private void runAvCallBack(final int msgType, final int errCode, final String errMsg) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                avCallBack(msgType, errCode, errMsg);
            }
        });
    }

    /**
     * Same GL-thread hop for IM results; only loginIm uses it.
     */
    private void runImCallBack(final int msgType, final int errCode, final String errMsg) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                imCallBack(msgType, errCode, errMsg);
            }
        });
    }

    /**
     * Delivers the round-trip value, or -1 when no stats were available.
     */
    private void runNetRttCallBack(final int netRtt) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                netRttCallBack(netRtt);
            }
        });
    }

    /**
     * Delivers the scaled CPU value, or 0 when no stats were available.
     */
    private void runCpuCallBack(final int cpu) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                cpuCallBack(cpu);
            }
        });
    }

    /**
     * Public so that the volume listener in setRequestAudioList can reach it. Each call queues one
     * volumeCallBack on the GL thread.
     */
    public void setVolume(final String identity, final int volume) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                volumeCallBack(identity, volume);
            }
        });
    }

    /**
     * 通过runOnGLThread在GL线程回调cocos
     *
     * @param video
     * @param identity
     * @param width
     * @param height
     * @param cameraType
     */
    public void receiveCameraFrameForAll(byte[] video, String identity, int width,
            int height, int cameraType) {
        // The frame array is captured as is and read later on the GL thread. The callers here pass
        // LOCAL_QAV_CAMERA, LOCAL_CAMERA or QAV_VIDEO_FRAME as cameraType.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                receiveCameraFrame(video, identity, width, height, cameraType);
            }
        });
    }

    /**
     * Frames from the own QAV camera, registered in requestAvView, are tagged with the stored lid
     * and LOCAL_QAV_CAMERA (1).
     */
    @Override
    public void onFrame(byte[] video, int w, int h) {
        receiveCameraFrameForAll(video,
                UserInfoHelper.getInstance().getUserLid(),
                w,
                h,
                LOCAL_QAV_CAMERA);
    }

    /**
     * Frames from the own system camera are tagged with the stored lid and LOCAL_CAMERA (2).
     */
    @Override
    public void onSystemCameraFrame(byte[] data, int width, int height) {

        receiveCameraFrameForAll(data,
                UserInfoHelper.getInstance().getUserLid(),
                width,
                height,
                LOCAL_CAMERA);
    }

    /**
     * Implemented natively on the cocos side and bound through JNI by class, method name and
     * signature. Renaming a native method or changing its parameters makes its first call throw
     * UnsatisfiedLinkError.
     */
    public native void avCallBack(int msgType, int errCode, String errMsg);

    /**
     * Receives IM login results; loginIm sends COCOS_LOGIN_IM_SUC or COCOS_LOGIN_IM_ERR as
     * msgType.
     */
    public native void imCallBack(int msgType, int errCode, String errMsg);

    /**
     * Receives a round-trip value about every 1800 ms while the poll runs.
     */
    public native void netRttCallBack(int netRtt);

    /**
     * Receives the CPU value from showCpuStatus on the same schedule as the round-trip poll.
     */
    public native void cpuCallBack(int cpu);

    /**
     * Receives one identity's volume each time the room manager's volume listener fires.
     */
    public native void volumeCallBack(String identity, int volume);

    /**
     * Single frame sink for all three sources. identity names the user the frame belongs to, and
     * cameraType tells cocos which source it came from.
     */
    public native void receiveCameraFrame(byte[] data, String identity, int width, int height,
            int cameraType);
}
