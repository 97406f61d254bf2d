/*
 * Response whose data part holds one signature string for IM login, exposed read-only.
 */
package cn.fs.aienglish.data.remote.response;

/**
 * 用户签名（IM 登录用）
 */
public class UserSigRespMsg extends BaseRespMsg<UserSigRespMsg.Data> {

    public static class Data {
        private String signature;

        public String getSignature() {
            return signature;
        }
    }
}
