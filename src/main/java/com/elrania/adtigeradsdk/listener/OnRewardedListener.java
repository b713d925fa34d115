/*
 * Same events as the rewarded interstitial listener, but ElraNiaAdTest expects this reward only
 * after the dismissal and the revenue report.
 */
package com.elrania.adtigeradsdk.listener;

/**
 * Rewarded ad events, handed in by the game through ElraNiaAd.setOnRewardedListener.
 */
public interface OnRewardedListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);

    void onAdDismissedFullScreenContent();

    void onUserEarnedReward(int amount, String type);
}
