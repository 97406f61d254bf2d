/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

import android.content.Context;

import com.tencent.av.sdk.AVContext;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Login state is one in-process user field that conversations and groups read; login accepts any
 * non-empty signature with no server check, and init ignores its context.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Set<TIMMessageListener> mListeners = new CopyOnWriteArraySet<>();
    private volatile TIMUserStatusListener mStatusListener;
    private volatile String mLoginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        mStatusListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        mListeners.add(listener);
    }

    /** A non-empty signature logs in; an empty one is an error. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (userSig == null || userSig.isEmpty()) {
            AVContext.post(() -> callback.onError(70001, "empty user signature"));
            return;
        }
        mLoginUser = identifier;
        AVContext.log("login " + identifier);
        AVContext.post(callback::onSuccess);
    }

    public void logout(TIMCallBack callback) {
        if (mLoginUser == null) {
            AVContext.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        AVContext.log("logout " + mLoginUser);
        mLoginUser = null;
        AVContext.post(callback::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The host: a message from another user reaches every listener. */
    public void deliver(String sender, byte[] data) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        message.addElement(elem);
        message.mSender = sender;
        AVContext.post(() -> {
            for (TIMMessageListener listener : mListeners) {
                listener.onNewMessages(Collections.singletonList(message));
            }
        });
    }

    /** The host: this user is forced offline. */
    public void forceOffline() {
        AVContext.log("forceOffline " + mLoginUser);
        mLoginUser = null;
        TIMUserStatusListener listener = mStatusListener;
        if (listener != null) {
            AVContext.post(listener::onForceOffline);
        }
    }
}
