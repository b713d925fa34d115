package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * an app open ad, loaded and shown as StandInFullScreenAd says.
 */
public class AppOpenAd extends StandInFullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // Context, request and orientation are ignored; the real SDK uses them to pick the ad.
        answerLoad(adUnitId, new AppOpenAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
