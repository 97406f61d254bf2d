/*
 * Plain holder for the WeChat Pay fields the server sends, all public and mutable.
 */
package cn.fs.aienglish.utils.pay;

/**
 * 服务端下发的微信支付参数
 */
public class WechatPayUtilsParams {
    public String appId;
    public String partnerId;
    public String packageValue;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
