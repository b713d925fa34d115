package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * an interstitial ad, loaded and shown as StandInFullScreenAd says.
 */
public class InterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored; only the ad unit id decides the outcome.
        answerLoad(adUnitId, new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
