/*
 * Callbacks for one interstitial: the load result, then the show or the failure to show with its
 * message, then the dismissal.
 */
package com.elrania.adtigeradsdk.listener;

/**
 * Interstitial events, handed in by the game through ElraNiaAd.setOnInterstitialListener.
 */
public interface OnInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);

    void onAdDismissedFullScreenContent();
}
