/*
 * Loads, caches and shows a single Google Mobile Ads app-open ad, passing its outcomes to the
 * open-ad listener held by ElraNiaAd and each paid event to AppsFlyerRevenueReporter. init
 * registers the singleton for activity lifecycle callbacks, so currentActivity follows whichever
 * activity last started or resumed, and showAdIfAvailable displays the ad on that activity. loadAd
 * asks for no new ad while a cached one is under four hours old, and dismissal or a show failure
 * clears the cache so the next loadAd fetches again. The callbacks call ElraNiaAd's
 * mOnOpenAdListener directly, so it must be set before loading or showing.
 */
package com.elrania.adtigeradsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import my.domain.lib2.adrevenue.AppsFlyerRevenueReporter;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared across instances: set just before show and cleared on dismissal or show
     * failure, so calls in between are refused.
     */
    private static boolean isShowingAd = false;
    /**
     * Null before the first load and again after the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile AppOpenManager mSingleton = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Application application;
    /**
     * Overwritten by each loadAd and later passed to the revenue report.
     */
    public String AD_UNIT_ID = "";
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch of the last successful load; 0 until then.
     */
    private long loadTime = 0;
    /**
     * This field and the four after it keep only the values of the latest paid event.
     */
    public String currencyCode = "";
    public int precisionType;
    public double valueMicros;
    public String AdSourceId = "";
    public String AdSourceName = "";

    private static final String TAG = "ElraNiaAdSDK";

    public static AppOpenManager getInstance() {
        if (mSingleton == null) {
            synchronized (AppOpenManager.class) {
                if (mSingleton == null) {
                    mSingleton = new AppOpenManager();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Must run before showing, since without the lifecycle registration currentActivity stays
     * null.
     */
    public void init(Application myApplication, String adUnitId) {
        AD_UNIT_ID = adUnitId;
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * When a fresh ad is cached this returns without calling any listener.
     */
    public void loadAd(Context context, String adUnitId) {
        AD_UNIT_ID = adUnitId;
        if (isAdAvailable()) {
            return;

        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Starts the four-hour freshness window checked by isAdAvailable.
                        loadTime = (new Date()).getTime();
                        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue value) {
                                currencyCode = value.getCurrencyCode();
                                //广告值的精度类型
                                precisionType = value.getPrecisionType();
                                //广告价值（微），需除以10^6变成元
                                valueMicros = value.getValueMicros() / 1000000.0;
                                Log.d(TAG, "货币代码 ： " + currencyCode + "       广告值的精度类型 ： " + precisionType + "     广告价值 ： " + valueMicros);
                                // These fields keep only the latest paid event, which is reported
                                // when it arrives.
                                ResponseInfo responseInfo = ad.getResponseInfo();
                                //在发起广告请求时，对于媒体管理，如果父广告商是 Google 且Google 未完成广告源选择，则实际加载广告的广告源 ID
                                AdSourceId = responseInfo.getLoadedAdapterResponseInfo().getAdSourceId();
                                //在发起广告请求时，对于媒体管理，如果父广告商是 Google 且Google 未完成广告源选择，则实际加载广告的广告源的（很友好的）名称。
                                AdSourceName = responseInfo.getLoadedAdapterResponseInfo().getAdSourceName();
                                AppsFlyerRevenueReporter
                                        .getInstance()
                                        .reportRevenue(
                                                currentActivity,
                                                AD_UNIT_ID,
                                                AppsFlyerAdNetworkEventType.APP_OPEN.toString(),
                                                AdSourceName,
                                                currencyCode,
                                                valueMicros
                                        );
                            }
                        });
                        // Fires after the paid-event listener is attached, so revenue from this ad
                        // is not missed.
                        ElraNiaAd.getInstance().mOnOpenAdListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ElraNiaAd.getInstance().mOnOpenAdListener.onAdFailedToLoad(loadAdError.toString());
                        Log.i(TAG, "loaderroe = " + loadAdError.toString());
                    }
                };
        AdRequest request = getAdRequest();
        // Portrait only; the outcome arrives later on loadCallback, not on return.
        AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: loaded three hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
     * true; at five hours it is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * An ad older than four hours counts as unavailable, even though it stays in appOpenAd until
     * the next load replaces it.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(Activity activity) {
        // Reports the refusal through the listener's failure callback so the caller always hears
        // back.
        if (isShowingAd) {
            ElraNiaAd.getInstance().mOnOpenAdListener.onAdFailedToShowFullScreenContent("The app open ad is already showing.");
            Log.i(TAG, "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            Log.i(TAG, "The app open ad is not ready yet.");
            ElraNiaAd.getInstance().mOnOpenAdListener.onAdFailedToShowFullScreenContent("The app open ad is not ready yet.");
            return;
        }

        if (!isShowingAd && isAdAvailable()) {
            Log.i(TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the cache here lets the next loadAd request a new ad
                            // instead of returning early.
                            appOpenAd = null;
                            isShowingAd = false;
                            ElraNiaAd.getInstance().mOnOpenAdListener.onShowAdComplete();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            ElraNiaAd.getInstance().mOnOpenAdListener.onAdFailedToShowFullScreenContent(adError.toString());
                            Log.i(TAG, "aderroe = " + adError.toString());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            ElraNiaAd.getInstance().mOnOpenAdListener.onAdShowedFullScreenContent();
                        }
                    };
            // Set before show so a second call during the show is refused at the first check.
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Uses the activity tracked by the lifecycle callbacks.
            appOpenAd.show(currentActivity);

        } else {
            Log.i(TAG, "Can not show ad.");
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume update the tracked activity, so the newest foreground one wins.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) currentActivity = null;
    }
}
