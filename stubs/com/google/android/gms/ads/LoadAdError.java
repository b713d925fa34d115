package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * an error that ends a load.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
