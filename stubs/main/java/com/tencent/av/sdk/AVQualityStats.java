/*
 * Stand-in for Tencent's live SDK (not served): the quality figures the in-process room measures.
 */
package com.tencent.av.sdk;

public class AVQualityStats {
    public int dwRTT;
    public int wSysCpuRate;
}
