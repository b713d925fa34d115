/*
 * Loads an AdMob interstitial, keeps it until it is shown, and reports its revenue to AppsFlyer
 * with a placement when the paid event arrives. load stores the activity and unit id, and its
 * callback stores the ad and attaches both the paid listener and the full-screen callback. show
 * records the placement, then either shows the stored ad or reports that none is ready. The stored
 * ad is cleared on dismiss, show failure or load failure, so each loaded ad can be shown once
 * before another load is needed.
 */
package my.domain.lib2.adrevenue;

import android.app.Activity;
import android.util.Log;

import com.elrania.adtigeradsdk.ElraNiaAd;
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// InterstitialAd的加载
public class InterstitialAdManager {

    // region Data Members
    public static volatile InterstitialAdManager instance;

    /**
     * Holds the ad between a successful load and its dismissal or failed show; show tests it for
     * null.
     */
    public InterstitialAd interstitialAd = null;
    public String currencyCode = "";//广告的原始价格的ISO 4217 货币代码
    public String adUnitId = "";//广告位ID
    public String adSourceName = "";//广告竞价中选中的渠道名称
    public String adSourceId;//广告竞价中选中的渠道ID
    public double adValue;//填充广告的价值
    public Activity activity;
    /**
     * Precision type of the last paid event; logged only, not sent to the reporter.
     */
    public int precisionType;
    /**
     * Set by show and read when the paid event arrives, so the report carries the placement of the
     * latest show call.
     */
    public String placement;
// endregion

    // region 构造函数

    /***
     * 单例模式
     ****************/
    public static InterstitialAdManager getInstance() {
        // Lazy double-checked creation; the volatile field publishes the finished instance to
        // other threads.
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }
// endregion

    // region 上报广告收益

    /************************
     * 加载插屏广告
     ******************************/
    public void load(Activity activity, String adUnitId) {
        // These fields are overwritten before the request, and the paid report reads them later,
        // so a second load before a paid event changes the unit id and activity that get reported.
        this.activity = activity;
        this.adUnitId = adUnitId;
        // No check for an ad already held: every call sends a request, and a success replaces
        // interstitialAd.
        InterstitialAd.load(activity, adUnitId,
                new AdRequest.Builder().build(),//广告请求
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The listener is told about the load before the paid listener and content
                        // callback are attached further down in this same callback.
                        ElraNiaAd.getInstance().mOnInterstitialListener.onAdLoaded();

                        // Interstitial revenue is reported when the paid event arrives, which
                        // may be after the ad is shown or dismissed, using the placement saved by
                        // show.
                        interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                currencyCode = adValue.getCurrencyCode();
                                precisionType = adValue.getPrecisionType();
                                // Micros to currency units, for example 1200000 micros becomes
                                // 1.2.
                                InterstitialAdManager.this.adValue = adValue.getValueMicros() / 1E06;
                                Log.d("ElraNiaAdSDK", "货币代码 ： " + currencyCode + "       广告值的精度类型 ： " + precisionType + "     广告价值 ： " + InterstitialAdManager.this.adValue);
                                // Response info comes from the captured ad, so the source id and
                                // name match the ad that was paid.
                                ResponseInfo responseInfo = ad.getResponseInfo();
                                adSourceId = responseInfo.getLoadedAdapterResponseInfo().getAdSourceId();
                                adSourceName = responseInfo.getLoadedAdapterResponseInfo().getAdSourceName();
                                AppsFlyerRevenueReporter.getInstance().reportRevenueWithPlacement(InterstitialAdManager.this.activity,
                                        InterstitialAdManager.this.adUnitId,
                                        AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                                        placement,
                                        adSourceName,
                                        currencyCode, InterstitialAdManager.this.adValue);
                            }
                        });

                        // The content callback is attached at load time, so show only needs to
                        // call show on the stored ad.
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Clearing here makes the next show report not ready until
                                        // another load succeeds.
                                        interstitialAd = null;
                                        Log.i("ElraNiaAdSDK", "The ad was dismissed.");
                                        ElraNiaAd.getInstance().mOnInterstitialListener.onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        Log.i("ElraNiaAdSDK", "The ad failed to show.");
                                        ElraNiaAd.getInstance().mOnInterstitialListener.onAdFailedToShowFullScreenContent(adError.toString());
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.i("ElraNiaAdSDK", "The ad was shown.");
                                        ElraNiaAd.getInstance().mOnInterstitialListener.onAdShowedFullScreenContent();
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also drops any ad loaded by an earlier call.
                        interstitialAd = null;
                        ElraNiaAd.getInstance().mOnInterstitialListener.onAdFailedToLoad(loadAdError.toString());
                    }
                });
    }

// endregion

    /***
     * 展示插屏广告
     *
     * @param activity
     * @param placement 展示时机
     */
    public void show(Activity activity, String placement) {
        // Placement is stored even when no ad is ready, so it replaces the value a later paid
        // event would read.
        this.placement = placement;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Log.i("ElraNiaAdSDK", "The interstitial ad wasn't ready yet.");
            // The not-ready case is sent through onAdFailedToLoad, not through the show-failure
            // callback.
            ElraNiaAd.getInstance().mOnInterstitialListener.onAdFailedToLoad("The interstitial ad wasn't ready yet.");
        }
    }
}
