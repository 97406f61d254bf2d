/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

import com.tencent.av.sdk.AVContext;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Group membership is only a local set in this stub, with no server round trip; joining succeeds
 * at once unless already joined.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Set<String> mJoined = ConcurrentHashMap.newKeySet();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    boolean isJoined(String groupId) {
        return mJoined.contains(groupId);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            AVContext.post(() -> callback.onError(6014, "not logged in"));
        } else if (!mJoined.add(groupId)) {
            AVContext.post(() -> callback.onError(10013, "already a member of group " + groupId));
        } else {
            AVContext.log("joinGroup " + groupId);
            AVContext.post(callback::onSuccess);
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        if (groupId == null || !mJoined.remove(groupId)) {
            AVContext.post(() -> callback.onError(10007, "not a member of group " + groupId));
        } else {
            AVContext.log("quitGroup " + groupId);
            AVContext.post(callback::onSuccess);
        }
    }
}
