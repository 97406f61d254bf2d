/*
 * Builds an Alipay payment string by appending the URL-encoded signature and an RSA sign type to
 * the caller's order info, then runs the SDK's blocking pay call on a new background thread. The
 * result string is wrapped in an AliPayResult and handed to the listener on that background
 * thread, not the UI thread. The listener lives in a field that the runnable reads only when the
 * call finishes, so a second pay call before the first returns redirects both results to the newer
 * listener.
 */
package cn.fs.aienglish.utils.pay;

import cn.fs.aienglish.utils.log.FsLog;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.javascript.AppActivity;

public class AlipayUtils {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    public interface PayListener {
        void onPayResult(AliPayResult result);
    }

    private PayListener mPayListener;

    public void pay(String sign, String orderInfo, PayListener listener) {

        mPayListener = listener;

        /**
         * 仅需对sign 做URL编码
         */
        String encodedSign = null;
        try {
            // Only the signature is encoded; orderInfo is joined in as given, so it has to be in
            // Alipay's key="value" pairs joined by &.
            encodedSign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=" + "\"" + encodedSign + "\"" + "&"
                + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                FsLog.d("pay->payRunnable:1");
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AppActivity.getActivityInstance());
                FsLog.d("pay->payRunnable:2");
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                FsLog.d("pay->payRunnable:3");

                FsLog.d("pay->payRunnable:4");
                // Checked because pay accepts a null listener, in which case the result is
                // dropped.
                if(mPayListener != null) {
                    mPayListener.onPayResult(new AliPayResult(result));
                }
                FsLog.d("pay->payRunnable:5");
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Appended last, giving a payment string that ends in &sign="<encoded>"&sign_type="RSA".
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
