/*
 * Reports an SDK operation's outcome: success, or an error code and message.
 */
package cn.fs.aienglish.qcloud.ilvb;

public interface FsiLvbCallBack {
    void onSuccess();

    void onError(int code, String msg);
}
