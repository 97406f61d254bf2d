package cn.fs.aienglish.wxapi;

/**
 * 微信支付回调，与 WXEntryActivity 的处理相同
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
