/*
 * Bridges Tencent IM and the Cocos2d-x native layer in both directions, through one lazily created
 * shared instance that registers itself as the room manager's message listener when it is
 * constructed. Requests from the native side (joining a group, sending C2C or group messages) are
 * turned into SDK calls. Joining is first posted to the Android main thread. Results,
 * forced-offline events and every received text, custom or group-system element come back through
 * native methods. Those methods are always invoked via Cocos2dxHelper.runOnGLThread, so native
 * code only sees them on the GL thread.
 */
package cn.fs.aienglish.cocos;

import cn.fs.aienglish.qcloud.ilvb.FsILvbSDK;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbRoomManager;
import cn.fs.aienglish.utils.log.FsLog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.io.IOException;
import java.io.StringReader;

import org.cocos2dx.lib.Cocos2dxHelper;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class Cocos2dxImHelper implements FsiLvbRoomManager.MessageListener{

    /**
     * Created on first use by getMainThread and then reused, so every job scheduled by this helper
     * is posted through the same main-thread worker.
     */
    private Scheduler.Worker mMainThreadWorker = null;
    private static Cocos2dxImHelper mInstance;
    /**
     * Event codes sent as the type argument of imCallBack so the native side can tell the events
     * apart; the code and msg arguments then carry the SDK result.
     */
    public final static int COCOS_JOIN_IM_SUC = 1000;//加入IM聊天服务器成功
    public final static int COCOS_JOIN_IM_ERR = 1001;//加入IM聊天服务器失败

    public final static int COCOS_LOGIN_IM_SUC = 1002;//登录IM聊天服务器成功
    public final static int COCOS_LOGIN_IM_ERR = 1003;//登录IM聊天服务器失败

    public final static int COCOS_FORCE_OFFLINE = 1004;//用户被踢下线

    /**
     * Registration happens here, so any instance built through this public constructor, not only
     * the shared one, starts receiving onNewMessage calls.
     */
    public Cocos2dxImHelper(){
        FsiLvbRoomManager.getInstance().addImMessageListener(this);
    }

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     */
    public static Cocos2dxImHelper getInstance() {
        if (mInstance == null) {
            mInstance = new Cocos2dxImHelper();
        }
        return mInstance;
    }

    /**
     * 获取主线程消息发送机制
     */
    public Scheduler.Worker getMainThread(){
        if(mMainThreadWorker == null){
            mMainThreadWorker =  AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    /**
     * The SDK join call is made on the Android main thread; success is reported as
     * COCOS_JOIN_IM_SUC with code 200, and failure passes the SDK's own code and text through as
     * COCOS_JOIN_IM_ERR.
     */
    public void joinImGroup(final String groupId) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                FsiLvbRoomManager.getInstance().joinIMGroup(groupId, new FsiLvbCallBack() {
                    @Override
                    public void onSuccess() {
                        runImCallBack(COCOS_JOIN_IM_SUC,200,"joinImGroup succ");
                    }

                    @Override
                    public void onError(int i, String s) {
                        runImCallBack(COCOS_JOIN_IM_ERR,i,s);
                    }
                });
            }
        });
    }

    /**
     * Forwards a kick-off notice to native code as COCOS_FORCE_OFFLINE, keeping the caller's code
     * and message.
     */
    public void notifyForceOfflineEvent(int i,String s){
        runImCallBack(COCOS_FORCE_OFFLINE,i,s);
    }

    /**
     * Values of the type argument of onImMsgData: custom payloads that fail the JSON test are
     * TYPE_PROTOBUF, and text, JSON custom payloads and group-system user data are TYPE_JSON.
     */
    private static final int TYPE_PROTOBUF = 1;
    private static final int TYPE_JSON = 2;

    /**
     * 发送消息到IM
     * @param oid 标识一条消息ID
     * @param msgType 消息类型 1C2C 2Group
     * @param content 消息内容
     * @param toUid 要发到哪一个ID
     */
    public void sendImMessage(final long oid,int msgType,String content,String toUid) {
        //通过SDK发送IM消息
        if (msgType == 1) {
            // The content string becomes the raw bytes of a single custom element, encoded with
            // the platform default charset; a msgType other than 1 or 2 sends nothing and produces
            // no onImMsgSended call.
            TIMMessage message = new TIMMessage();
            TIMCustomElem customElem = new TIMCustomElem();
            customElem.setData(content.getBytes());
            message.addElement(customElem);

            // The oid is echoed back so native code can match the result to its request; success
            // is code 0, unlike the 200 used for a group join.
            FsILvbSDK.getInstance().getConversationEngine().sendC2CMessage(toUid, message, new FsiLvbCallBack() {
                @Override
                public void onSuccess() {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onImMsgSended(oid, 0, "success");
                        }
                    });
                }

                @Override
                public void onError(final int errCode, final String errMsg) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onImMsgSended(oid, errCode,errMsg);
                        }
                    });
                }
            });
        } else if (msgType == 2) {
            TIMMessage message = new TIMMessage();
            TIMCustomElem customElem = new TIMCustomElem();
            customElem.setData(content.getBytes());
            message.addElement(customElem);

            // For group messages the toUid argument is used as the group id.
            FsILvbSDK.getInstance().getConversationEngine().sendGroupMessage(toUid, message, new FsiLvbCallBack() {
                @Override
                public void onSuccess() {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onImMsgSended(oid, 0, "success");
                        }
                    });
                }

                @Override
                public void onError(final int errCode, final String errMsg) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onImMsgSended(oid, errCode,errMsg);
                        }
                    });
                }
            });

        }
    }

    /**
     * Posts to the GL thread so imCallBack runs there instead of on whichever thread the SDK or
     * caller used.
     */
    private void runImCallBack(final int type, final int i, final String s) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                imCallBack(type, i, s);
            }
        });
    }

    public native void onImMsgSended(long oid,int code,String msg);

    public native void imCallBack(int type, int code, String msg);

    @Override
    public void onNewMessage(TIMMessage timMessage) {
        // A null message leaves the sender empty, and the loop condition also checks for null, so
        // a null message forwards nothing.
        String sender = "";
        if (timMessage == null) {
            sender = "";
        } else {
            sender = timMessage.getSender();
        }
        for (int i = 0; timMessage != null && i < timMessage.getElementCount(); ++i) {
            TIMElem elem = timMessage.getElement(i);

            // Each element is forwarded separately in element order; element types other than
            // these three are skipped.
            switch (elem.getType()) {
                case Custom: {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    boolean isJson = true;

                    try {
                        Gson gson = new Gson();
                        // Parsing into a plain Object only tests whether the payload is one JSON
                        // value. The reader is strict, so bare words, an empty payload or bytes
                        // after the value throw, and the payload is treated as binary protobuf.
                        // The parsed value itself is never used.
                        JsonReader reader = new JsonReader(new StringReader(new String(customElem.getData())));
                        gson.getAdapter(Object.class).read(reader);
                        isJson = reader.peek() == JsonToken.END_DOCUMENT;
                    } catch (JsonSyntaxException | IOException ex) {
                        isJson = false;
                    }
                    if (isJson) {
                        FsLog.d("onNewMessage->receiveIm from {},[Custom],[Json]:{}", sender, new String(customElem.getData()));
                    } else {
                        FsLog.d("onNewMessage->receiveIm from {},[Custom],[Protobuf]", sender);
                    }
                    // isBinary is the inverse of the JSON test: a payload such as {"a":1} goes out
                    // as isBinary false with type 2, and one that fails parsing goes out as
                    // isBinary true with type 1.
                    onImMsg(customElem.getData(), customElem.getData().length, !isJson, isJson ? TYPE_JSON : TYPE_PROTOBUF, sender);
                }
                break;
                case Text: {
                    TIMTextElem textElem = (TIMTextElem) elem;
                    FsLog.d("onNewMessage->receiveIm from {},[Text],[Json]:{}", sender, textElem.getText());
                    // Text elements are always forwarded as JSON, non-binary, with the text
                    // re-encoded to bytes in the default charset.
                    onImMsg(textElem.getText().getBytes(), textElem.getText().getBytes().length, false, TYPE_JSON, sender);
                }
                break;
                case GroupSystem: {
                    TIMGroupSystemElem systemElem = (TIMGroupSystemElem)elem;
                    FsLog.d("onNewMessage->receiveIm systemElem.getSubtype():{}",systemElem.getSubtype());
                    // Group-system data is forwarded only when the user data is non-empty, and
                    // then with isBinary true although the type is TYPE_JSON; an absent or empty
                    // payload is only logged.
                    if (systemElem.getUserData() != null && systemElem.getUserData().length > 0) {
                        FsLog.d("onNewMessage->receiveIm from {},[GroupSystem],[Json]:{}", sender, new String(systemElem.getUserData()));
                        onImMsg(systemElem.getUserData(), systemElem.getUserData().length, true, TYPE_JSON, sender);
                    } else {
                        FsLog.d("onNewMessage->receiveIm error from {},[GroupSystem],[Json]:{}", sender,
                                systemElem.getUserData() == null ? "" : new String(systemElem.getUserData()));
                    }

                }
                break;
                default:
                    break;
            }
        }

    }

    /**
     * Hands the byte array reference to the GL-thread task as it is; the array is not copied here.
     */
    public void onImMsg(final byte[] data,final int len,final boolean isBinary,final int type, final String from) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onImMsgData(data, len, isBinary, type, from);
            }
        });
    }

    public native void onImMsgData(byte[] data,int len,boolean isBinary,int type,String from);
}
