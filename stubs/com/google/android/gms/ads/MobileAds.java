package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * initialization completes at once and calls its listener.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialized for " + context.getPackageName());
        // The status is empty; the real one maps each adapter to its status.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
