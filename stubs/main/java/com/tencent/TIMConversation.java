/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

import com.tencent.av.sdk.AVContext;

public class TIMConversation {
    private final TIMConversationType mType;
    private final String mPeer;

    TIMConversation(TIMConversationType type, String peer) {
        mType = type;
        mPeer = peer;
    }

    /** Sent when logged in (to a group: after joining it); else an error. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            AVContext.post(() -> callback.onError(6014, "not logged in"));
        } else if (mType == TIMConversationType.Group && !TIMGroupManager.getInstance().isJoined(mPeer)) {
            AVContext.post(() -> callback.onError(10007, "not a member of group " + mPeer));
        } else {
            msg.mSender = user;
            AVContext.log("send " + mType + " " + mPeer + " (" + msg.getElementCount() + " elements)");
            AVContext.post(() -> callback.onSuccess(msg));
        }
    }
}
