package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * hears the value an ad earned.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
