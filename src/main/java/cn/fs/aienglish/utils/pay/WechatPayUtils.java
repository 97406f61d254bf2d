/*
 * Sends a WeChat Pay request built from a WechatPayUtilsParams and delivers the payment response,
 * which comes back as a WechatPayEvent on the app's RxBus, to a one-shot listener. The constructor
 * creates and registers the IWXAPI; pay subscribes to the bus first and only then sends the
 * request, so the response event has a subscriber waiting.
 */
package cn.fs.aienglish.utils.pay;

import android.content.Context;

import cn.fs.aienglish.utils.rxbus.RxBus;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;
import cn.fs.aienglish.utils.rxbus.event.WechatPayEvent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Subscriber;
import rx.Subscription;

public class WechatPayUtils {

	public interface PayListener {
		void onPayResult(PayResp resp);
	}

	private IWXAPI mIWXAPI;
	private Context mContext;
	/**
	 * Fixed at construction, so each pay call on one instance resends the same prepay session and
	 * signature.
	 */
	private WechatPayUtilsParams mReqParams;
	private PayListener mPayListener;

	public WechatPayUtils(Context context, WechatPayUtilsParams params) {
		mReqParams = params;
		mContext = context;

		mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
		mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * Package-visible so the anonymous subscriber can remove itself from RxSubscriptions once it
	 * has fired.
	 */
	Subscription mWxPayRxSub;

	public void pay(PayListener listener) {

		mPayListener = listener;

		mWxPayRxSub = RxBus.getDefault().toObservable(WechatPayEvent.class)
				.subscribe(new Subscriber<WechatPayEvent>() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(WechatPayEvent wechatPayEvent) {

						if (mPayListener != null) {
							mPayListener.onPayResult(wechatPayEvent.getResp());
						}
						// Clearing the listener and removing the subscription makes delivery
						// one-shot; a later pay call subscribes afresh.
						mPayListener = null;

						RxSubscriptions.remove(mWxPayRxSub);
					}
				});

		// Tracked in RxSubscriptions so onNext can take it out again by reference.
		RxSubscriptions.add(mWxPayRxSub);

		PayReq request = new PayReq();

		// 微信开放平台审核通过的应用appId
		request.appId = "YOUR_WECHAT_APP_ID";
		// 微信支付分配的商户号
		request.partnerId = mReqParams.partnerId;

		request.packageValue = mReqParams.packageValue;

		// 微信返回的支付交易会话ID
		request.prepayId = mReqParams.prepayId;

		// 随机字符串
		request.nonceStr = mReqParams.nonceStr;

		// 时间戳
		request.timeStamp = mReqParams.timeStamp;

		request.sign = mReqParams.sign;

		// The result is not returned here; it arrives only through the WechatPayEvent handled
		// above.
		mIWXAPI.sendReq(request);
	}
}
