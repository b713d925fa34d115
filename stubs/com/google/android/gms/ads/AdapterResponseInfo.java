package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * the ad source that filled an ad, which is always this stand-in.
 */
public class AdapterResponseInfo {
    public String getAdSourceId() {
        return "stand-in";
    }

    public String getAdSourceName() {
        return "Google Mobile Ads stand-in";
    }
}
