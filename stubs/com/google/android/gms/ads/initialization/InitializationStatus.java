package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * the status that initialization hands its listener.
 */
public interface InitializationStatus {
}
