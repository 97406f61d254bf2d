/*
 * Connects the Cocos script layer to Android features: permission checks, audio playback, WeChat
 * and Alipay payment, WeChat subscribe and share, clipboard, photo picking, image cropping, the
 * class socket, and status bar and screen settings. Most requests from script are moved onto the
 * Android main thread through one shared worker. The result is then posted back to the Cocos GL
 * thread with Cocos2dxHelper.runOnGLThread and sent out through one of the native methods at the
 * end of the class, along with the caller's callback handle. Replies that arrive later over RxBus
 * are received by one Subscription field per kind of request. Each of these fields is replaced
 * whenever a new request of that kind starts, and cleared once a reply is handled. All callers
 * share the state held by the single instance: the workers, those Subscription fields, the room id
 * and the two Cocos entities.
 */
package cn.fs.aienglish.cocos;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.cocos.model.CocosEnvVariables;
import cn.fs.aienglish.cocos.model.CocosInitEntity;
import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.utils.call.FsCallRoomManager;
import cn.fs.aienglish.utils.call.mix.core.AudioMixCore;
import cn.fs.aienglish.utils.call.mix.node.BaseNode;
import cn.fs.aienglish.utils.call.mix.node.NodeStatusListener;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.pay.AliPayResult;
import cn.fs.aienglish.utils.pay.AlipayUtils;
import cn.fs.aienglish.utils.pay.WechatPayUtils;
import cn.fs.aienglish.utils.pay.WechatPayUtilsParams;
import cn.fs.aienglish.utils.permission.PermissionsUtils;
import cn.fs.aienglish.utils.rxbus.RxBus;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;
import cn.fs.aienglish.utils.rxbus.event.ChooseAndUploadPhotoEvent;
import cn.fs.aienglish.utils.rxbus.event.ScreenRotateEvent;
import cn.fs.aienglish.utils.rxbus.event.WechatSendMessageToWxEvent;
import cn.fs.aienglish.utils.rxbus.event.WechatSubscribeMsgEvent;
import cn.fs.aienglish.utils.socket.SocketClient;
import cn.fs.aienglish.utils.speech.ScoreCalcuateUtils;
import cn.fs.aienglish.utils.wechat.WechatUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Single shared bridge object. Script code reaches it through getInstance(), and all of its state
 * lives on that one instance.
 */
public class Cocos2dxUtilHelper {

    /**
     * cocos 高并发,多线程处理
     */
    private Scheduler.Worker mMainThreadWorker = null;
    /**
     * Background worker for audio requests, created on first use by getAudioAddThread. Because it
     * is one worker from Schedulers.newThread, audio tasks run one after another on a single
     * thread, in the order they were scheduled.
     */
    private Scheduler.Worker mAudioAddThread =null;
    /**
     * 检查权限
     */
    private Scheduler.Worker checkPermissionWorker;
    /**
     * 微信订阅消息监听
     */
    Subscription mWxMsgSubRxSub = null;

    /**
     * 分享到微信
     */
    public Subscription mShareToWechatRxSub;
    /**
     * 选择并上传图片监听
     */
    Subscription mChooseAndUploadPhotoSubRxSub = null;

    /**
     * 房间id
     */
    private String roomLid;
    /**
     * Io worker used only by logDebug, created on first use. Log lines written through it keep the
     * order in which they were submitted.
     */
    private Scheduler.Worker mLogWorker;

    /**
     * Lazily created singleton. It is built only on the first call to getInstance, and later calls
     * return the same object.
     */
    private static Cocos2dxUtilHelper mInstance;
    /**
     * cocosInitEntity 实体
     */
    private CocosInitEntity mCocosInitEntity = new CocosInitEntity();
    /**
     * cocos环境变量
     */
    private CocosEnvVariables mCocosEnvVariables = new CocosEnvVariables();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Cocos2dxUtilHelper getInstance() {
        if (mInstance == null) {
            mInstance = new Cocos2dxUtilHelper();
        }
        return mInstance;
    }

    /**
     * 获取主线程 worker
     * @return
     */
    public  Scheduler.Worker getMainThread() {
        // All main-thread work in this class goes through this one worker, so tasks scheduled from
        // different bridge calls run in the order they were submitted.
        if (mMainThreadWorker == null) {
            mMainThreadWorker = AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    /**
     * The worker is created on the first audio request and reused for later ones, so playback
     * setup calls never overlap each other.
     */
    public Scheduler.Worker getAudioAddThread() {
        if (mAudioAddThread == null) {
            mAudioAddThread = Schedulers.newThread().createWorker();
        }
        return mAudioAddThread;
    }


    /**
     * 检查权限
     *
     * @param type 1 摄像头，2 麦克风
     */
    public void checkPermission(final int type) {
        // The io worker is created only when none exists. The permission result handlers release
        // it and set it back to null, so the next check starts a new worker.
        if (checkPermissionWorker == null) {
            checkPermissionWorker = Schedulers.io().createWorker();
        }
        // The check runs off the caller's thread. Its result is later moved to the GL thread
        // before isHavePermission is called.
        checkPermissionWorker.schedule(new Action0() {
            @Override
            public void call() {
                // Only the camera and microphone types are handled. Any other value schedules a
                // task that does nothing and never reports a result.
                switch (type) {
                    case PermissionsUtils.CAMERA_TYPE:
                        PermissionsUtils.getInstance().checkCameraPermission(
                                FsApplication.getContext(), new PermissionsUtils.PermissionCheckListener() {
                                    @Override
                                    public void onResult(final int permissionType, final boolean isHave) {
                                        // The worker is released before the result is sent, so a
                                        // checkPermission call made on hearing it creates a fresh
                                        // worker instead of scheduling on the released one.
                                        if (checkPermissionWorker != null && !checkPermissionWorker.isUnsubscribed()) {
                                            checkPermissionWorker.unsubscribe();
                                            checkPermissionWorker = null;
                                        }
                                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                FsLog.d("checkPermission->onResult,CAMERA_TYPE:{},{}", permissionType, isHave);
                                                isHavePermission(permissionType, isHave);
                                            }
                                        });
                                    }
                                }
                        );
                        break;
                    case PermissionsUtils.MIC_TYPE:
                        PermissionsUtils.getInstance().checkRecordAudioPermission(
                                FsApplication.getContext(), new PermissionsUtils.PermissionCheckListener() {
                                    @Override
                                    public void onResult(final int permissionType, final boolean isHave) {
                                        // This release matches the camera branch, so a check made
                                        // from inside the microphone result also gets a fresh
                                        // worker.
                                        if (checkPermissionWorker != null && !checkPermissionWorker.isUnsubscribed()) {
                                            checkPermissionWorker.unsubscribe();
                                            checkPermissionWorker = null;
                                        }
                                        // The native result is delivered on the GL thread, the
                                        // same thread the camera branch uses.
                                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                FsLog.d("checkPermission->onResult,MIC_TYPE:{},{}", permissionType, isHave);
                                                isHavePermission(permissionType, isHave);
                                            }
                                        });
                                    }
                                }
                        );
                        break;
                }
            }
        });

    }

    /**
     * 通过 HTTP DNS 查找 IP
     *
     * @param host
     * @return
     */
    public String getIpAddrWithHost(String host) {
        // The list stays null if the lookup throws UnknownHostException. Both that case and an
        // empty result go to the empty-string branch below.
        List<InetAddress> inetAddrList = null;
        try {
            // Resolves the host through the HTTP DNS resolver held by the Retrofit factory, not
            // through the system resolver.
            inetAddrList = FsRetrofitFactory.getInstance().HTTP_DNS.lookup(host);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (inetAddrList == null || inetAddrList.size() == 0) {
            return "";
        } else {
            // Only the first resolved address is returned. For example, if the list holds two
            // addresses, the caller gets the first one as text.
            return inetAddrList.get(0).getHostAddress();
        }
    }

    /**
     * 获取 user agent
     *
     * @return
     */
    public String getUserAgent() {

        return FsRetrofitFactory.getInstance().getUserAgent();
    }

    /**
     * 设置 userLid，userToken
     *
     * @param userLid
     * @param userToken
     */
    public void setUserInfo(final String userLid, final String userToken) {
        // Only userLid is logged, so the token never reaches the log.
        FsLog.i("setUserInfo-->userLid:{}", userLid);
        // The values are stored on the main thread, so they take effect after this method has
        // already returned to script.
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Evaluation is initialised only after the user id and token have been stored.
                CrashReport.setUserId(userLid);
                UserInfoHelper.getInstance().setUserLid(userLid);
                UserInfoHelper.getInstance().setUserToken(userToken);
                //初始化评测
                ScoreCalcuateUtils.getInstance().init();
            }
        });
    }

    /**
     * 返回环境变量
     *
     * @return
     */
    public CocosEnvVariables getEnvVariables() {

        return mCocosEnvVariables;
    }

    /**
     * 获取 http 接口基础地址
     *
     * @return
     */
    public String getHttpHeader() {

        return FsRetrofitFactory.getInstance().getFsApiBaseUrl();
    }

    /**
     * 设置 roomLid
     *
     * @param roomLid
     */
    public void setRoomLid(String roomLid) {
        FsLog.d("Method:setRoomLid .. roomLid:{}", roomLid);
        // Stored as given, with no checks. closeClassroom resets it to null.
        this.roomLid = roomLid;
    }

    /**
     * @return
     * @description 获取userToken
     */
    public String getUserToken() {

        FsLog.i("getUserToken->enter");
        // The log below records only whether a token exists, never the token itself.
        String token = UserInfoHelper.getInstance().getUserToken();
        FsLog.i("getUserToken->hasToken:{}", !TextUtils.isEmpty(token));
        return token;
    }

    public String getUserLid() {
        return UserInfoHelper.getInstance().getUserLid();
    }

    /**
     * Returns the shared entity created with the instance. Callers receive that same object and
     * can change it, not a copy.
     */
    public CocosInitEntity getEnterRoomParameters() {
        if (mCocosInitEntity != null) {
            FsLog.d("return enterRoomParameters : " + mCocosInitEntity.toString());
            return mCocosInitEntity;
        }
        FsLog.d("enterRoomParameters is null");
        return null;
    }

    public boolean isInterView() {
        // Always returns false, whatever the state of this object.
        return false;
    }

    /**
     * 播放音频
     *
     * @param identifier 文件标志
     * @param path       文件路径
     * @param isLoop     是否循环播放
     */
    public void playAudioByPath(final String identifier, final String path, final boolean isLoop) {
        // Queued on the single audio worker, so several playAudioByPath calls start in the order
        // they were made.
        getAudioAddThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("playAudioByPath->path:{},isLoop:{}", path, isLoop);
                // The listener ignores every status and decode event, so script gets no start or
                // end notice for audio played this way.
                FsCallRoomManager.getInstance().playAudio(identifier, path, isLoop,new NodeStatusListener() {
                    @Override
                    public void onStatus(BaseNode node, int status) {

                    }

                    @Override
                    public void onDecodeFinish(String identifier, CopyOnWriteArrayList<byte[]> pcmList) {

                    }
                });
            }
        });
    }

    /**
     * 播放音频，并回调播放开始和结束
     *
     * @param identifier 文件标志
     * @param path       文件路径
     * @param isLoop     是否循环播放
     */
    public void playAudioByPathWithCallBack(final String identifier, final String path, final boolean isLoop) {
        // Uses the same audio worker as playAudioByPath, so the two kinds of playback request keep
        // their relative order.
        getAudioAddThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("playAudioByPath->path:{},isLoop:{}", path, isLoop);
                FsCallRoomManager.getInstance().playAudio(identifier, path, isLoop, new NodeStatusListener() {
                    // PLAY_START is reported as playback start and PLAY_DONE as playback done.
                    // Any other status produces no callback.
                    @Override
                    public void onStatus(final BaseNode node, final int status) {
                        // 2 开始播放，1 播放结束
                        if (status == NodeStatusListener.PLAY_START) {
                            // The identifier is read from the node that reported the status, not
                            // from the captured parameter.
                            FsLog.d("PLAY_START...{}", node.getIdentifier());
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    onAudioPlayStart(node.getIdentifier());
                                }
                            });
                        } else if (status == NodeStatusListener.PLAY_DONE) {
                            FsLog.d("PLAY_DONE...{}", node.getIdentifier());
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    onAudioPlayDone(node.getIdentifier());
                                }
                            });
                        }
                    }

                    @Override
                    public void onDecodeFinish(String identifier, CopyOnWriteArrayList<byte[]> pcmList) {

                    }
                });
            }
        });
    }

    /**
     * 生成音频标识
     */
    public String generateAudioIdentifier() {

        // Returns a new identifier on each call. Script can pass it to the play methods and then
        // match the start and done callbacks by it.
        return Constants.generateShortUuid();
    }

    /**
     * 停止所有 mp3 音频
     */
    public void stopAudio() {
        // Runs on the caller's thread and clears the mp3 audio held by the mixer singleton. No
        // callback is sent.
        AudioMixCore.getInstance().clearMp3Audio();
    }

    /**
     * 微信支付
     *
     * @param params
     * @param callback
     */
    public void doWechatPay(final WechatPayUtilsParams params, final long callback) {
        // Only the app id and signature are logged, not the whole parameter object.
        FsLog.d("doWechatPay->{},{}", params.appId, params.sign);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                WechatUtils wechatUtils = WechatUtils.getInstance();
                boolean isWXAppInstalled = wechatUtils.isWXAppInstalled();
                // If WeChat is missing, code 3 is reported right away, still on the main thread,
                // and no payment is attempted.
                if (!isWXAppInstalled) {
                    onWechatPayResult(callback, 3, "no install wechat");
                } else {
                    WechatPayUtils wechatPayUtils = new WechatPayUtils(FsApplication.getContext(), params);
                    wechatPayUtils.pay(new WechatPayUtils.PayListener() {
                        @Override
                        public void onPayResult(final PayResp result) {
                            FsLog.d("doWechatPay->onPayResult:{}", result.errCode);
                            // The WeChat error code is mapped on the GL thread, so
                            // onWechatPayResult runs there for every outcome that WeChat reports.
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Result codes sent to script: 200 for success, 2 for user
                                    // cancel, and 1 for any other error, including codes not
                                    // listed here. For example, ERR_USER_CANCEL gives (callback,
                                    // 2, "pay cancel,wx code:" followed by the WeChat code).
                                    if (result.errCode == BaseResp.ErrCode.ERR_OK) {
                                        onWechatPayResult(callback, 200, "pay success,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_COMM) {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                                        onWechatPayResult(callback, 2, "pay cancel,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_SENT_FAILED) {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    } else if (result.errCode == BaseResp.ErrCode.ERR_BAN) {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    } else {
                                        onWechatPayResult(callback, 1, "pay error,wx code:" + result.errCode);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param sign
     */
    public void doAliPay(final String sign, final String orderInfo, final long callback) {
        // Both the signature and the order info are written to the debug log as they are.
        FsLog.d("doAliPay->sign:{},orderInfo:{}", sign, orderInfo);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // A new AlipayUtils is made for each payment. The payment call itself starts on
                // the main thread.
                AlipayUtils alipayUtils = new AlipayUtils();
                alipayUtils.pay(sign, orderInfo, new AlipayUtils.PayListener() {
                    @Override
                    public void onPayResult(AliPayResult result) {
                        // The status is read before the thread switch, and the runnable then
                        // captures it as an effectively final local.
                        String resultStatus = result.getResultStatus();
                        FsLog.d("doAliPay->onPayResult:{}", result.toString());
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both "9000" and "8000" are reported as code 200, and any other
                                // status is reported as code 1. For example, status "6001" gives
                                // (callback, 1, "pay error,alipay code:6001").
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    onAlipayResult(callback, 200, "pay success,alipay code:" + resultStatus);
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    //todo 待确认

                                    onAlipayResult(callback, 200, "pay success,alipay code:" + resultStatus);
                                } else {
                                    onAlipayResult(callback, 1, "pay error,alipay code:" + resultStatus);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * 切换屏幕
     *
     * @param type
     */
    public void setScreenRotate(int type) {
        FsLog.d("setScreenRotate->type:{}", type);
        // Posts the event on the caller's thread. Whatever subscribes to ScreenRotateEvent on the
        // RxBus decides how each type value rotates the screen.
        RxBus.getDefault().post(new ScreenRotateEvent(type));
    }

    /**
     * 复制文字到剪切版
     *
     * @param text
     */
    public void copyTextToClipboard(final String text) {
        // The clipboard is written on the main thread, and no callback is sent to script.
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("copyTextToClipboard:{}", text);
                // The text is stored as a plain-text clip with the label "text".
                ClipData clip = ClipData.newPlainText("text", text);
                ClipboardManager clipboard = (ClipboardManager) FsApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /**
     * 打开微信
     *
     * @param callback
     */
    public void requireWechatApp(final long callback) {
        FsLog.d("requireWechatApp,callback:{}", callback);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                WechatUtils wechatUtils = WechatUtils.getInstance();
                // The result of opening the app is computed on the main thread before switching to
                // the GL thread.
                final boolean result = wechatUtils.openWXApp();
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Maps true to 200 with "open success", and false to 1 with "open error".
                        int code = result ? 200 : 1;
                        String msg = result ? "open success" : "open error";
                        onWechatAppRequire(callback, code, msg);
                    }
                });
            }
        });
    }

    /**
     * 设备是否安装微信
     */
    public boolean isWXAppInstalled() {
        // Answered on the caller's thread with no thread switch. This differs from most methods
        // here, which return their results through callbacks.
        FsLog.d("isWXAppInstalled");
        WechatUtils wechatUtils = WechatUtils.getInstance();
        return wechatUtils.isWXAppInstalled();
    }

    /**
     * 微信订阅消息
     */
    public void subscribeWechatMsg(final long callback, final int sence, final String templateId) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("subscribeWechatMsg,callback:{},sence:{},templateID:{}", callback, sence, templateId);
                WechatUtils wechatUtils = WechatUtils.getInstance();
                // The request goes to WeChat before the listener below is registered. Both steps
                // run inside the same main-thread task.
                wechatUtils.subscribeMsg(sence, templateId);
                // Only the latest subscribe request is answered: a listener still waiting from an
                // earlier call is removed before the new one is made.
                if (mWxMsgSubRxSub != null) {
                    RxSubscriptions.remove(mWxMsgSubRxSub);
                    mWxMsgSubRxSub = null;
                }
                // Listens on RxBus for the WechatSubscribeMsgEvent that carries WeChat's reply to
                // the subscribe request.
                mWxMsgSubRxSub = RxBus.getDefault().toObservable(WechatSubscribeMsgEvent.class)
                        .subscribe(new Subscriber<WechatSubscribeMsgEvent>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(WechatSubscribeMsgEvent event) {
                                final SubscribeMessage.Resp resp = event.getResp();
                                // An event with a null response is ignored, and the listener stays
                                // registered to wait for a later event.
                                if (resp != null) {
                                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only an action of "confirm" counts as success. For
                                            // example, action "cancel" gives code 1, "sub msg
                                            // error" and an empty openId, even if WeChat sent one.
                                            int code = resp.action.equals("confirm") ? 200 : 1;
                                            String msg = code == 200 ? "sub msg success" : "sub msg error";
                                            String openId = code == 200 && !TextUtils.isEmpty(resp.openId) ? resp.openId : "";
                                            FsLog.d("subscribeWechatMsg call,code:{},msg:{},openId:{}", code, msg, openId);
                                            // Scene and template id are taken from WeChat's
                                            // response, not from the values passed to
                                            // subscribeWechatMsg.
                                            onWechatSubMsg(callback, code, msg, resp.scene, resp.templateID, openId);
                                            //销毁监听
                                            RxSubscriptions.remove(mWxMsgSubRxSub);
                                            mWxMsgSubRxSub = null;
                                        }
                                    });
                                }
                            }
                        });
                // Registered with RxSubscriptions so the listener can be removed through it later.
                RxSubscriptions.add(mWxMsgSubRxSub);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param callback
     */
    public void chooseAndUploadPhoto(final long callback, final String userToken, final int fromType) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Only one photo request listens at a time. A listener left over from an earlier
                // call is dropped before the new one is made.
                if (mChooseAndUploadPhotoSubRxSub != null) {
                    RxSubscriptions.remove(mChooseAndUploadPhotoSubRxSub);
                    mChooseAndUploadPhotoSubRxSub = null;
                }
                // The listener is created before the picker is opened below, so the upload event
                // cannot arrive before someone is listening for it.
                mChooseAndUploadPhotoSubRxSub = RxBus.getDefault().toObservable(ChooseAndUploadPhotoEvent.class)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Subscriber<ChooseAndUploadPhotoEvent>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error in the stream is logged, the listener is removed, and
                                // script gets no callback.
                                FsLog.e(e);
                                RxSubscriptions.remove(mChooseAndUploadPhotoSubRxSub);
                                mChooseAndUploadPhotoSubRxSub = null;
                            }

                            @Override
                            public void onNext(ChooseAndUploadPhotoEvent event) {
                                final String realPath = event.realPath;
                                final String url = event.url;
                                FsLog.d("chooseAndUploadPhoto->rxsub->onNext:realPath:{},url:{}", realPath, url);
                                // A callback is sent only when both the local path and the
                                // uploaded url are non-empty. If either is empty, no reply is
                                // sent, although the listener is still removed below.
                                if (!TextUtils.isEmpty(realPath) && !TextUtils.isEmpty(url)) {
                                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //选择并上传图片成功
                                            onPhotoChoose(callback, 200, "success", realPath, url);
                                        }
                                    });

                                }
                                // The listener is removed after the first event, whether it
                                // succeeded or not.
                                RxSubscriptions.remove(mChooseAndUploadPhotoSubRxSub);
                                mChooseAndUploadPhotoSubRxSub = null;
                            }
                        });
                RxSubscriptions.add(mChooseAndUploadPhotoSubRxSub);
                // Opens the image picker on the activity and passes the token and fromType on to
                // it. The chosen photo later comes back as a ChooseAndUploadPhotoEvent.
                AppActivity.getActivityInstance().toGetImage(userToken, fromType);
            }
        });
    }

    /**
     * cocos ModelPopup长按保存图片时使用
     *
     * @param imagePath
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void cuttingImage(String imagePath, float x, float y, float width, float height) {
        // Runs entirely on the caller's thread and reports no result to script. Failures only show
        // up in the log.
        FsLog.d("cuttingImage->imagePath:{},x:{},y:{},width:{},height:{}", imagePath, x, y, width, height);
        // A null result means the file is missing or could not be decoded. In that case the method
        // returns without writing anything.
        Bitmap image = BitmapFactory.decodeFile(imagePath);
        if (image == null) {
            FsLog.e("cuttingImage->can not decode {}", imagePath);
            return;
        }
        // The float arguments are truncated toward zero, so x = 10.9 becomes 10.
        // Bitmap.createBitmap throws IllegalArgumentException if the rectangle extends past the
        // image.
        Bitmap crop = Bitmap.createBitmap(image, (int) x, (int) y, (int) width, (int) height);
        // Saves into the shared public Pictures directory. mkdirs creates it if it is missing, and
        // its return value is not checked.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The file name comes from the current time in milliseconds, for example cut_ followed by
        // the millisecond count and .png.
        File picture = new File(pictures, "cut_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even if compress fails. An IOException, including
        // failing to create the file, is only logged.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The quality value 100 has no effect for PNG, because PNG is lossless.
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            FsLog.e(e);
        }
    }


    /**
     * 初始化 socket 连接
     *
     * @param callback
     * @param serverIp
     * @param serverPort
     * @param userLid
     * @param userToken
     */
    public void socketConnect(final long callback, final String serverIp, final int serverPort, final String userLid, final String userToken) {
        // The log includes the user id but leaves out the token.
        FsLog.d("socketConnect->callback:{},serverIp:{},serverPort:{},userLid:{}",
                callback, serverIp, serverPort, userLid);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Connection setup runs on the main thread. The listener may be called with a code
                // and message, which are then sent to script on the GL thread.
                SocketClient.getInstence().init(serverIp, serverPort, userLid, userToken, new SocketClient.SocketActionListener() {
                    @Override
                    public void callback(final int code, final String msg) {
                        FsLog.d("socketConnect->callback,code:{},msg:{}", code, msg);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The code and message from SocketClient are passed on unchanged,
                                // so their meaning is defined by SocketClient.
                                onNativeCallback(callback, code, msg);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 进入教室
     *
     * @param callback
     * @param lessonLid
     * @param roomLid
     */
    public void socketInClass(final long callback, final String lessonLid, final String roomLid) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Both ids are sent together in the enter-classroom request, and the reply comes
                // back through the listener.
                SocketClient.getInstence().sendInClassRoom(lessonLid, roomLid, new SocketClient.SocketActionListener() {
                    @Override
                    public void callback(final int code, final String msg) {
                        FsLog.d("socketConnect->socketInClass,code:{},msg:{}", code, msg);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onNativeCallback(callback, code, msg);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 退出教室
     *
     * @param callback
     * @param lessonLid
     */
    public void socketExitClass(final long callback, final String lessonLid) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Only the lesson id is sent to leave the classroom, and the reply is handled the
                // same way as in socketInClass.
                SocketClient.getInstence().sendExitClassRoom(lessonLid, new SocketClient.SocketActionListener() {
                    @Override
                    public void callback(final int code, final String msg) {
                        FsLog.d("socketConnect->socketExitClass,code:{},msg:{}", code, msg);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onNativeCallback(callback, code, msg);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * js断开socket连接
     *
     * @param callback
     */
    public void socketDisconnect(final long callback) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // The disconnect reply goes through the same onNativeCallback path as the other
                // socket calls, so script can tell them apart only by the callback handle.
                SocketClient.getInstence().disconnect(new SocketClient.SocketActionListener() {
                    @Override
                    public void callback(final int code, final String msg) {
                        FsLog.d("socketConnect->socketDisconnect,code:{},msg:{}", code, msg);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onNativeCallback(callback, code, msg);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 设置教室播放类型
     * @param type
     */
    public void setLessonEnvType(final int type){
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("setLessonEnvType->type:{}", type);
                // The mapping is inverted: type 0 stores 1, and type 1 stores 0. Any other value,
                // for example 5, also stores 0.
                if (type == 0) {
                    Constants.setLessonEnvType(1);
                } else if (type == 1) {
                    Constants.setLessonEnvType(0);
                } else {
                    //默认
                    Constants.setLessonEnvType(0);
                }
            }
        });
    }


    /**
     * 关闭教室
     */
    public void closeClassroom(){
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Tears down the audio/video helper first, then forgets the room id. After that,
                // roomLid stays null until setRoomLid is called again.
                Cocos2dxAvHelper.getInstance().onDestory();
                roomLid = null;
            }
        });
    }

    /**
     * 设置状态栏显示或隐藏
     * @param visible 0 隐藏，非0 显示
     */
    public void setStatusBarVisible(final int visible){
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // Any non-zero value shows the status bar. For example, both 1 and -1 show it, and
                // only 0 hides it.
                AppActivity.getActivityInstance().setStatusBarVisible(visible != 0);
            }
        });
    }

    /**
     * Writes a tag and action pair to the debug log off the caller's thread, so script can log
     * without waiting on log I/O.
     */
    public void logDebug(final String tag, final String action){
        if (mLogWorker == null) {
            mLogWorker = Schedulers.io().createWorker();
        }
        mLogWorker.schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("{}:{}",tag,action);
            }
        });
    }

    public void shareToWechat(final long callback, final int sence,
                              final String title, final String content, final String localImgUrl, final String url){
        FsLog.d("shareToWechat->sence:{},title:{},content:{},localImgUrl:{},url:{}",
                sence,title,content,localImgUrl,url);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                // A listener from an earlier share is removed from RxSubscriptions here, but the
                // field is not cleared. The field is reassigned further down only if WeChat is
                // installed.
                if (mShareToWechatRxSub != null) {
                    RxSubscriptions.remove(mShareToWechatRxSub);
                }
                WechatUtils wechatUtils = WechatUtils.getInstance();
                boolean isWXAppInstalled = wechatUtils.isWXAppInstalled();
                // Without WeChat, script gets code 3 on the GL thread and no listener is
                // registered.
                if (!isWXAppInstalled) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onNativeCallback(callback,3,"wechat is not installed...");
                        }
                    });
                    return;
                }
                // Registered before share() is called, so the reply event posted after sharing
                // cannot be missed.
                mShareToWechatRxSub = RxBus.getDefault().toObservable(WechatSendMessageToWxEvent.class)
                        .subscribe(new Subscriber<WechatSendMessageToWxEvent>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                RxSubscriptions.remove(mShareToWechatRxSub);
                                mShareToWechatRxSub = null;
                            }

                            @Override
                            public void onNext(WechatSendMessageToWxEvent event) {
                                RxSubscriptions.remove(mShareToWechatRxSub);
                                mShareToWechatRxSub = null;
                                Cocos2dxHelper.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onNativeCallback(callback, 200, "wechat share succeed");
                                    }
                                });
                            }
                        });
                RxSubscriptions.add(mShareToWechatRxSub);
                // Starts the share, using the scene value, text, local image path and link given
                // by script.
                wechatUtils.share(sence, title, content, localImgUrl, url);
            }
        });
    }

    /**
     * 返回检查权限结果
     *
     * @param permissionType
     * @param isHave
     */
    public native void isHavePermission(final int permissionType, final boolean isHave);

    /**
     * Sends a code and message back to script under the given callback handle. The socket methods
     * pass SocketClient's values through, and shareToWechat sends 200 or 3.
     */
    public native void onNativeCallback(final long callback, final int code, final String msg);

    /**
     * Reports a WeChat payment outcome: 200 for success, 1 for error, 2 for cancel, or 3 when
     * WeChat is not installed.
     */
    public native void onWechatPayResult(final long callback, final int code, final String msg);

    /**
     * Reports an Alipay outcome: 200 for status 9000 or 8000, and 1 for any other status.
     */
    public native void onAlipayResult(final long callback, final int code, final String msg);

    /**
     * Called on the GL thread when a node played through playAudioByPathWithCallBack reports
     * PLAY_START.
     */
    public native void onAudioPlayStart(final String identifier);

    /**
     * Called on the GL thread when that node reports PLAY_DONE. Script can match it to the start
     * callback by the identifier.
     */
    public native void onAudioPlayDone(final String identifier);

    /**
     * Reports whether WeChat could be opened: 200 if it opened, 1 if it did not.
     */
    public native void onWechatAppRequire(final long callback, final int code, final String msg);

    /**
     * Reports the subscribe result along with the scene and template id from WeChat's response.
     * The openId is empty unless the code is 200.
     */
    public native void onWechatSubMsg(final long callback, final int code, final String msg,
                                      final int scene, final String templateId, final String openId);

    /**
     * Called only when both the local path and the uploaded url are non-empty, and always with
     * code 200 and the message "success".
     */
    public native void onPhotoChoose(final long callback, final int code, final String msg, final String realPath, final String url);

}
