package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * a banner view. A load answers on the main looper: onAdLoaded, then the paid event, for a
 * non-empty ad unit id; onAdFailedToLoad for an empty or null one. pause, resume and destroy are
 * logged.
 */
public class AdView extends View {
    private static final String TAG = "AdView";
    private final ResponseInfo responseInfo = new ResponseInfo();
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = StandInFullScreenAd.loadError(adUnitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            Log.i(TAG, "banner " + adSize + " loaded for " + adUnitId);
            adListener.onAdLoaded();
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(AdValue.next());
            }
        });
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /**
     * Never null here, even before a load; the real AdView returns null until an ad has loaded.
     */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * These three only log; the real ones pause and resume ad refresh and free the view's
     * resources.
     */
    public void pause() {
        Log.i(TAG, "banner paused");
    }

    public void resume() {
        Log.i(TAG, "banner resumed");
    }

    public void destroy() {
        Log.i(TAG, "banner destroyed");
    }
}
