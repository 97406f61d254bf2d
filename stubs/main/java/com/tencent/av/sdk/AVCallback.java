/*
 * Stand-in for Tencent's live SDK (not served): a plain in-process room, called members only.
 */
package com.tencent.av.sdk;

public interface AVCallback {
    void onComplete(int result, String message);
}
