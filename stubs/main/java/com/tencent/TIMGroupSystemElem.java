/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

public class TIMGroupSystemElem extends TIMElem {
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }

    public int getSubtype() {
        return 0;
    }

    public byte[] getUserData() {
        return null;
    }
}
