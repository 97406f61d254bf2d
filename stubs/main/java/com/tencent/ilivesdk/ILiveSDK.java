/*
 * Stand-in for Tencent's live SDK (not served): its init only records the app.
 */
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.tencent.ilivesdk.adapter.CommonConstants;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void setChannelMode(CommonConstants.E_ChannelMode mode) {
    }

    public void initSdk(Context context, int appId, int accountType) {
        AVContext.log("initSdk " + appId);
    }
}
