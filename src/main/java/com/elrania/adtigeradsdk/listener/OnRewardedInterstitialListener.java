/*
 * Interstitial callbacks plus onUserEarnedReward with the reward's amount and type; ElraNiaAdTest
 * expects this reward before its revenue report.
 */
package com.elrania.adtigeradsdk.listener;

/**
 * Rewarded interstitial events, handed in by the game through ElraNiaAd.setRewardedInterstitialListener.
 */
public interface OnRewardedInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);

    void onAdDismissedFullScreenContent();

    void onUserEarnedReward(int amount, String type);
}
