package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * what its full-screen formats share; not a class of the real SDK. A load answers on the
 * main looper, like a test ad unit: the ad for a non-empty ad unit id, a LoadAdError for an empty
 * or null one. show() gives onAdShowedFullScreenContent, then, on the main looper, the paid event
 * and the reward for the rewarded kinds; the ad stays on screen until its callback is told it was
 * dismissed. An ad is shown once; showing it again, or with no activity, fails to show.
 */
public abstract class StandInFullScreenAd {
    static final String DOMAIN = "com.google.android.gms.ads";
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    static LoadAdError loadError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(1, "Invalid ad unit id: empty.", DOMAIN) : null;
    }

    protected static <AdT extends StandInFullScreenAd> void answerLoad(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = loadError(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback != null
                ? fullScreenContentCallback : new FullScreenContentCallback() {
        };
        if (shown || activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(4,
                    shown ? "The ad has already been shown." : "No activity to show the ad on.", DOMAIN));
            return;
        }
        shown = true;
        // Only the shown event is sent; the real SDK also reports impressions and clicks to this
        // callback.
        callback.onAdShowedFullScreenContent();
        AdValue value = AdValue.next();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(value);
            }
            if (rewardListener != null) {
                // The reward is always 1 of type "reward"; the real SDK takes its amount and type
                // from the ad unit's settings.
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }
}
