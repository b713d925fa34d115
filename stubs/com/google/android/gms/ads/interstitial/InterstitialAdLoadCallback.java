package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * hears how an interstitial load ended.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
