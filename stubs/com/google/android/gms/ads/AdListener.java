package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * events of a banner.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
