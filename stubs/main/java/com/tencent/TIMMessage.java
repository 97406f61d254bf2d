/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> mElements = new ArrayList<>();
    String mSender = "";

    public int addElement(TIMElem elem) {
        mElements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return mElements.size();
    }

    public TIMElem getElement(int i) {
        return mElements.get(i);
    }

    public String getSender() {
        return mSender;
    }
}
