/*
 * Stand-in for Tencent's live SDK (not served): constants the app names.
 */
package com.tencent.ilivesdk.adapter;

public class CommonConstants {
    public enum E_ChannelMode {
        E_ChannelIMSDK
    }
}
