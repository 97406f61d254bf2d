/*
 * Thin wrapper over the TIM conversation API that registers incoming-message listeners and sends
 * one message to either a single user or a group. Both send methods go through one private helper.
 * The helper looks up the conversation by type and peer, then adapts TIM's value callback to
 * FsiLvbCallBack. The sent TIMMessage returned on success is dropped, so callers only learn that
 * sending worked.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.imsdk;

import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;

/**
 * IM 会话：收消息监听，单聊、群聊发送
 */
public class IMSDKConversation {

    public void addMessageListener(TIMMessageListener listener) {
        TIMManager.getInstance().addMessageListener(listener);
    }

    public void sendC2CMessage(String identifier, TIMMessage message, FsiLvbCallBack callBack) {
        send(TIMConversationType.C2C, identifier, message, callBack);
    }

    public void sendGroupMessage(String groupId, TIMMessage message, FsiLvbCallBack callBack) {
        send(TIMConversationType.Group, groupId, message, callBack);
    }

    /**
     * callBack must not be null, because it is called on both the success and the error path.
     */
    private void send(TIMConversationType type, String peer, TIMMessage message, final FsiLvbCallBack callBack) {
        TIMManager.getInstance().getConversation(type, peer).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // TIM's error code and description are passed through unchanged.
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                callBack.onSuccess();
            }
        });
    }
}
