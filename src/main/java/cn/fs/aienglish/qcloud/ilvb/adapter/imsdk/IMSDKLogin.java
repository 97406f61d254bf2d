/*
 * Initializes the TIM SDK with the application context and logs in and out, forwarding each TIM
 * result to an FsiLvbCallBack. init reads FsApplication.getContext(), so FsApplication.onCreate
 * must have run first.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.imsdk;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

/**
 * IM 登录：TIM 的登录、登出，结果以 TIM 的错误码回调 FsiLvbCallBack
 */
public class IMSDKLogin {

    public void init() {
        TIMManager.getInstance().init(FsApplication.getContext());
    }

    public void setTIMUserStatusListener(TIMUserStatusListener listener) {
        TIMManager.getInstance().setUserStatusListener(listener);
    }

    public void login(String identifier, String userSig, FsiLvbCallBack callBack) {
        // userSig is the signature credential for identifier, passed straight to TIM.
        TIMManager.getInstance().login(identifier, userSig, toTIMCallBack(callBack));
    }

    public void logout(FsiLvbCallBack callBack) {
        TIMManager.getInstance().logout(toTIMCallBack(callBack));
    }

    /**
     * Package-private adapter that IMSDKGroup also uses. It turns an FsiLvbCallBack into a
     * TIMCallBack that forwards the error code and description unchanged.
     */
    static TIMCallBack toTIMCallBack(final FsiLvbCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        };
    }
}
