package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * a rewarded interstitial ad, loaded and shown as StandInFullScreenAd says.
 */
public class RewardedInterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored; only the ad unit id decides the outcome.
        answerLoad(adUnitId, new RewardedInterstitialAd(), loadCallback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        present(activity, onUserEarnedRewardListener);
    }
}
