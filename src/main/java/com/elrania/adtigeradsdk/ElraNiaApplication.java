/*
 * Singleton that starts the Google Mobile Ads SDK in init and AppsFlyer ad-revenue tracking in
 * initAdmobListener, each from the given Application. ElraNiaAd calls initAdmobListener.
 */
package com.elrania.adtigeradsdk;

import android.app.Application;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ElraNiaApplication {
    private volatile static ElraNiaApplication mSingleton = null;

    private ElraNiaApplication() {
    }

    public static ElraNiaApplication getInstance() {
        if (mSingleton == null) {
            synchronized (ElraNiaApplication.class) {
                if (mSingleton == null) {
                    mSingleton = new ElraNiaApplication();
                }
            }
        }
        return mSingleton;
    }

    public void init(Application application) {
        // Initialization runs asynchronously and its completion callback ignores the status.
        MobileAds.initialize(application, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    public void initAdmobListener(Application application) {
        // Builds the AppsFlyer ad-revenue client with default builder settings.
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(application).build());
    }
}
