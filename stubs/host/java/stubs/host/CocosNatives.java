/*
 * Stand-in for the Cocos2d-x engine's side of the helpers' native methods. The Robolectric shadows
 * of the helpers (nested here, one per helper) call reply(): each reply is printed as
 * "native <Helper>.<method>(<args>)" and kept in a queue that tests can await.
 */
package stubs.host;

import cn.fs.aienglish.cocos.Cocos2dxAvHelper;
import cn.fs.aienglish.cocos.Cocos2dxImHelper;
import cn.fs.aienglish.cocos.Cocos2dxUtilHelper;
import cn.fs.aienglish.cocos.CocosQuizService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class CocosNatives {

    private static final List<String> mReplies = new ArrayList<>();

    public static void reply(String helper, String method, Object... args) {
        StringBuilder line = new StringBuilder("native ").append(helper).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ", ").append(format(args[i]));
        }
        String reply = line.append(')').toString();
        System.out.println(reply);
        synchronized (mReplies) {
            mReplies.add(reply);
            mReplies.notifyAll();
        }
    }

    static String format(Object arg) {
        return arg instanceof byte[] ? "byte[" + ((byte[]) arg).length + "]" : String.valueOf(arg);
    }

    /**
     * Takes the first reply that starts with the prefix (the "native " before it left out), waiting
     * at most timeoutMs for it; null when none came.
     */
    public static String await(String prefix, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (mReplies) {
            while (true) {
                for (int i = 0; i < mReplies.size(); i++) {
                    if (mReplies.get(i).startsWith("native " + prefix)) {
                        return mReplies.remove(i);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                mReplies.wait(left);
            }
        }
    }

    public static void clear() {
        synchronized (mReplies) {
            mReplies.clear();
        }
    }

    @Implements(Cocos2dxAvHelper.class)
    public static class AvHelperNatives {
        @Implementation
        public void avCallBack(int msgType, int errCode, String errMsg) {
            reply("Cocos2dxAvHelper", "avCallBack", msgType, errCode, errMsg);
        }

        @Implementation
        public void imCallBack(int msgType, int errCode, String errMsg) {
            reply("Cocos2dxAvHelper", "imCallBack", msgType, errCode, errMsg);
        }

        @Implementation
        public void netRttCallBack(int netRtt) {
            reply("Cocos2dxAvHelper", "netRttCallBack", netRtt);
        }

        @Implementation
        public void cpuCallBack(int cpu) {
            reply("Cocos2dxAvHelper", "cpuCallBack", cpu);
        }

        @Implementation
        public void volumeCallBack(String identity, int volume) {
            reply("Cocos2dxAvHelper", "volumeCallBack", identity, volume);
        }

        @Implementation
        public void receiveCameraFrame(byte[] data, String identity, int width, int height, int cameraType) {
            reply("Cocos2dxAvHelper", "receiveCameraFrame", data, identity, width, height, cameraType);
        }
    }

    @Implements(Cocos2dxImHelper.class)
    public static class ImHelperNatives {
        @Implementation
        public void onImMsgSended(long oid, int code, String msg) {
            reply("Cocos2dxImHelper", "onImMsgSended", oid, code, msg);
        }

        @Implementation
        public void imCallBack(int type, int code, String msg) {
            reply("Cocos2dxImHelper", "imCallBack", type, code, msg);
        }

        @Implementation
        public void onImMsgData(byte[] data, int len, boolean isBinary, int type, String from) {
            reply("Cocos2dxImHelper", "onImMsgData", isBinary ? data : new String(data, 0, len), len, isBinary, type, from);
        }
    }

    @Implements(CocosQuizService.class)
    public static class QuizServiceNatives {
        @Implementation
        public void getAudioUrl(int code, String url) {
            reply("CocosQuizService", "getAudioUrl", code, url);
        }

        @Implementation
        public void onHttpScore(int code, double score, double originalScore) {
            reply("CocosQuizService", "onHttpScore", code, score, originalScore);
        }

        @Implementation
        public void onVadStatus(boolean isSay) {
            reply("CocosQuizService", "onVadStatus", isSay);
        }

        @Implementation
        public void onParagraphAudioRecord(long callbackid, int code, String msg, String filePath, String url) {
            reply("CocosQuizService", "onParagraphAudioRecord", callbackid, code, msg, filePath, url);
        }
    }

    @Implements(Cocos2dxUtilHelper.class)
    public static class UtilHelperNatives {
        @Implementation
        public void isHavePermission(int permissionType, boolean isHave) {
            reply("Cocos2dxUtilHelper", "isHavePermission", permissionType, isHave);
        }

        @Implementation
        public void onNativeCallback(long callback, int code, String msg) {
            reply("Cocos2dxUtilHelper", "onNativeCallback", callback, code, msg);
        }

        @Implementation
        public void onWechatPayResult(long callback, int code, String msg) {
            reply("Cocos2dxUtilHelper", "onWechatPayResult", callback, code, msg);
        }

        @Implementation
        public void onAlipayResult(long callback, int code, String msg) {
            reply("Cocos2dxUtilHelper", "onAlipayResult", callback, code, msg);
        }

        @Implementation
        public void onAudioPlayStart(String identifier) {
            reply("Cocos2dxUtilHelper", "onAudioPlayStart", identifier);
        }

        @Implementation
        public void onAudioPlayDone(String identifier) {
            reply("Cocos2dxUtilHelper", "onAudioPlayDone", identifier);
        }

        @Implementation
        public void onWechatAppRequire(long callback, int code, String msg) {
            reply("Cocos2dxUtilHelper", "onWechatAppRequire", callback, code, msg);
        }

        @Implementation
        public void onWechatSubMsg(long callback, int code, String msg, int scene, String templateId, String openId) {
            reply("Cocos2dxUtilHelper", "onWechatSubMsg", callback, code, msg, scene, templateId, openId);
        }

        @Implementation
        public void onPhotoChoose(long callback, int code, String msg, String realPath, String url) {
            reply("Cocos2dxUtilHelper", "onPhotoChoose", callback, code, msg, realPath, url);
        }
    }
}
