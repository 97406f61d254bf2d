/*
 * Event wrapping a WeChat OpenSDK PayResp, passed in at construction and returned unchanged by
 * getResp.
 */
package cn.fs.aienglish.utils.rxbus.event;

import com.tencent.mm.opensdk.modelpay.PayResp;

public class WechatPayEvent {
    PayResp mResp;

    public WechatPayEvent(PayResp resp) {
        this.mResp = resp;
    }

    public PayResp getResp() {
        return mResp;
    }
}
