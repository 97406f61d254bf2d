/*
 * Receives the WeChat SDK callback intent, lets the SDK parse it into onReq or onResp, and closes
 * the screen after either one. Pay, send-message and subscribe-message responses become matching
 * RxBus events; other response types are dropped.
 */
package cn.fs.aienglish.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.fs.aienglish.utils.rxbus.RxBus;
import cn.fs.aienglish.utils.rxbus.event.WechatPayEvent;
import cn.fs.aienglish.utils.rxbus.event.WechatSendMessageToWxEvent;
import cn.fs.aienglish.utils.rxbus.event.WechatSubscribeMsgEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调：把微信的应答按类型发到 RxBus，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the incoming intent and calls back this activity's onReq or onResp.
        mIWXAPI = WXAPIFactory.createWXAPI(this, null);
        mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest callback instead of the one the
        // activity was created with.
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The casts rely on the response type: pay results carry a PayResp and subscribe results a
        // SubscribeMessage.Resp, while the send-message event gets only the error code.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                RxBus.getDefault().post(new WechatPayEvent((PayResp) resp));
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                RxBus.getDefault().post(new WechatSendMessageToWxEvent(resp.errCode));
                break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                RxBus.getDefault().post(new WechatSubscribeMsgEvent((SubscribeMessage.Resp) resp));
                break;
            default:
                break;
        }
        finish();
    }
}
