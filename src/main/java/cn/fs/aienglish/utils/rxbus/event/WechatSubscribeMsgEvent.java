/*
 * Event wrapping a SubscribeMessage.Resp from the WeChat OpenSDK; the response is stored at
 * construction and returned as is by getResp.
 */
package cn.fs.aienglish.utils.rxbus.event;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

public class WechatSubscribeMsgEvent {
    SubscribeMessage.Resp mResp;

    public WechatSubscribeMsgEvent(SubscribeMessage.Resp resp) {
        this.mResp = resp;
    }

    public SubscribeMessage.Resp getResp() {
        return mResp;
    }
}
