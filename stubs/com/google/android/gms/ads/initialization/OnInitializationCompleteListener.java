package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * hears that initialization is complete.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
