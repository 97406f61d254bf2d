/*
 * Entry point for the live IM session. initApp initialises FsILvbSDK with the fixed app id, and
 * loginILvbIm logs in and then starts the AV context, reporting to the caller only after both
 * steps. logoutILvbIm tears both down. As the user status listener, it forwards forced-offline
 * events to the Cocos bridge.
 */
package cn.fs.aienglish.qcloud.ilvb;

import android.content.Context;

import cn.fs.aienglish.cocos.Cocos2dxImHelper;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.TIMUserStatusListener;

public class FsiLvbInitManager implements TIMUserStatusListener {

    private static final int SDK_APP_ID = 1400008265;

    public static FsiLvbInitManager getInstance() {
        return FsiLvbInitHolder.instance;
    }

    public void initApp(Context context) {
        FsILvbSDK.getInstance().initSDK(context, SDK_APP_ID);
    }

    /**
     * 登录
     */
    public void loginILvbIm(final String id, String sig, final FsiLvbCallBack callback) {
        FsLog.i("loginILvbIm--->id:{}", id);
        // Registered before login starts, so this manager receives status changes for the new
        // session.
        FsILvbSDK.getInstance().getLoginEngine().setTIMUserStatusListener(this);
        FsILvbSDK.getInstance().getLoginEngine().login(id, sig, new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                // Success here only means login finished; the caller's onSuccess waits for
                // startContext, and a context error reaches the same onError.
                startContext(id, callback);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    public void logoutILvbIm() {
        // Context stop is requested right after logout is requested, not inside its callback, and
        // both results are only logged, never passed to a caller.
        FsILvbSDK.getInstance().getLoginEngine().logout(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.d("logoutILvbIm->logout,onSuccess()");
            }

            @Override
            public void onError(int code, String msg) {
                FsLog.d("logoutILvbIm->logout,onError_errCode:{},errMsg:{}", code, msg);
            }
        });
        FsILvbSDK.getInstance().getContextEngine().stop(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                FsLog.d("logoutILvbIm->stop context,onSuccess()");
            }

            @Override
            public void onError(int code, String msg) {
                FsLog.d("logoutILvbIm->stop context,onError_errCode:{},errMsg:{}", code, msg);
            }
        });
    }

    public void stopContext(FsiLvbCallBack back) {
        FsILvbSDK.getInstance().getContextEngine().stop(back);
    }

    private void startContext(String id, final FsiLvbCallBack callback) {
        // The app id is passed as the string form of the same constant that initApp uses.
        FsILvbSDK.getInstance().getContextEngine().start(id, String.valueOf(SDK_APP_ID), new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void onForceOffline() {
        // Reports code -1 with a fixed message to the Cocos side.
        Cocos2dxImHelper.getInstance().notifyForceOfflineEvent(-1, "on force offline...");
    }

    @Override
    public void onUserSigExpired() {

    }


    private static class FsiLvbInitHolder {
        private static FsiLvbInitManager instance = new FsiLvbInitManager();
    }
}
