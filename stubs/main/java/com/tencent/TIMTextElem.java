/*
 * Stand-in for Tencent's IM SDK (not served): a plain in-process IM, called members only.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {
    private String mText = "";

    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return mText;
    }
}
