/*
 * initialize keeps the built object in a static field; logAdRevenue checks only that field, and
 * the Builder's Application is used just for the package name that gets logged.
 */
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's ad revenue SDK (not served; no server is reached): logAdRevenue logs
 * the event it would send, with every field, once initialize has been called; before that it
 * sends nothing and logs why.
 */
public class AppsFlyerAdRevenue {
    private static final String TAG = "AppsFlyerAdRevenue";
    private static AppsFlyerAdRevenue instance;
    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
        Log.i(TAG, "initialized for " + adRevenue.application.getPackageName());
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
                                    Currency currency, Double revenue, Map<String, String> additionalParams) {
        if (instance == null) {
            Log.w(TAG, "not initialized: ad revenue event not sent");
            return;
        }
        Log.i(TAG, "ad revenue event: monetization_network=" + monetizationNetwork
                + " mediation_network=" + mediationNetwork + " currency=" + currency.getCurrencyCode()
                + " revenue=" + revenue + " params=" + additionalParams);
    }

    public static class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}
