package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * events of a full-screen ad on screen.
 */
public abstract class FullScreenContentCallback {
    /**
     * The real class also has onAdImpression and onAdClicked.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
