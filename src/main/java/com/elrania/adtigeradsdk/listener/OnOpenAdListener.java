/*
 * Callbacks for an app open ad; unlike the interstitial listener, the end of a show arrives as
 * onShowAdComplete.
 */
package com.elrania.adtigeradsdk.listener;

/**
 * App open ad events, handed in by the game through ElraNiaAd.setOnOpenAdListener.
 */
public interface OnOpenAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);

    void onShowAdComplete();
}
