/*
 * Event carrying a single integer error code, set at construction and read through getErrCode.
 */
package cn.fs.aienglish.utils.rxbus.event;

public class WechatSendMessageToWxEvent {

    private int errCode;

    public WechatSendMessageToWxEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

}
