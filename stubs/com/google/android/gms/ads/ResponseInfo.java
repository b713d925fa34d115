package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * the response that filled an ad.
 */
public class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo = new AdapterResponseInfo();

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
