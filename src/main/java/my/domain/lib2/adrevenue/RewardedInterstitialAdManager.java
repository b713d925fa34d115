/*
 * Loads an AdMob rewarded interstitial and saves its revenue details from each paid event. Revenue
 * goes to AppsFlyer when the user earns the reward, tagged with the interstitial event type and
 * the placement passed to show. The load callback stores the ad and attaches both the paid
 * listener and the full-screen callback. show only checks that an ad is held and displays it. The
 * stored ad is cleared on dismiss or failed show, but not on a failed load.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

// RewardedInterstitialAd的加载
public class RewardedInterstitialAdManager {

    // region Data Members
    public static volatile RewardedInterstitialAdManager instance;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show. show
     * checks it.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String currencyCode = "";//广告的原始价格的ISO 4217 货币代码
    public String adUnitId = "";//广告位ID
    public String adSourceName = "";//广告竞价中选中的渠道名称
    /**
     * Saved by load and passed to the reporter; show displays the ad on the activity given to it
     * instead.
     */
    public Activity activity;
    public String adSourceId;//广告竞价中选中的渠道ID
    public double adValue;//填充广告的价值
    /**
     * Precision type of the last paid event; logged and not sent.
     */
    public int precisionType;
// endregion

    // region 构造函数

    /***
     * 单例模式
     ****************/
    public static RewardedInterstitialAdManager getInstance() {
        // Double-checked lazy creation; volatile makes the constructed object visible to other
        // threads.
        if (instance == null) {
            synchronized (RewardedInterstitialAdManager.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialAdManager();
                }
            }
        }
        return instance;
    }
// endregion

    // region 上报广告收益

    /***********************激励插屏广告加载 **********************/
    public void load(Activity activity, String adUnitId) {
        // Overwritten on every call; the report in show reads these fields, so they reflect the
        // latest load.
        this.activity = activity;
        this.adUnitId = adUnitId;
        // No guard on an ad already held: each call sends a request, and a success replaces the
        // stored ad.
        RewardedInterstitialAd.load(activity, adUnitId,
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                        // The callback parameter shadows the field, so the field is set through
                        // the qualified this.
                        RewardedInterstitialAdManager.this.rewardedInterstitialAd = rewardedInterstitialAd;
                        ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdLoaded();
                        // Like the rewarded manager, this listener only stores values; reporting
                        // happens in the reward callback.
                        rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                currencyCode = adValue.getCurrencyCode();
                                precisionType = adValue.getPrecisionType();
                                // Micros to currency units, for example 300000 micros becomes 0.3.
                                RewardedInterstitialAdManager.this.adValue = adValue.getValueMicros() / 1E06;
                                Log.d("ElraNiaAdSDK", "货币代码 ： " + currencyCode + "       广告值的精度类型 ： " + precisionType + "     广告价值 ： " + RewardedInterstitialAdManager.this.adValue);
                                // Uses the ad passed to this load callback, so the source name
                                // matches the ad that was paid.
                                ResponseInfo responseInfo = rewardedInterstitialAd.getResponseInfo();
                                adSourceId = responseInfo.getLoadedAdapterResponseInfo().getAdSourceId();
                                adSourceName = responseInfo.getLoadedAdapterResponseInfo().getAdSourceName();
                            }
                        });
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {//广告如关闭
                            /**
                             * Called when the ad failed to show full screen content.
                             */
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Cleared so the next show reports not ready rather than reusing
                                // an ad that could not be shown.
                                RewardedInterstitialAdManager.this.rewardedInterstitialAd = null;
                                ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdFailedToShowFullScreenContent(adError.toString());
                            }

                            /** Called when ad is shown. */
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("ElraNiaAdSDK", "Ad showed fullscreen content.");
                                ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdShowedFullScreenContent();

                            }

                            /** Called when ad dismissed full screen content. */
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.i("ElraNiaAdSDK", "Ad dismissed fullscreen content.");
                                // Cleared on dismiss so each loaded ad is shown once; another load
                                // is needed before the next show.
                                RewardedInterstitialAdManager.this.rewardedInterstitialAd = null;

                                ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdDismissedFullScreenContent();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field untouched, so an ad loaded earlier can
                        // still be shown.
                        Log.i("ElraNiaAdSDK", loadAdError.toString());
                        ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdFailedToLoad(loadAdError.toString());
                    }
                });
    }
// endregion

    /***************************
     * 展示激励插屏广告
     ****************************/
    public void show(Activity activity, String placement) {
        // With no ad held, only the show-failure callback fires, with a fixed message.
        if (rewardedInterstitialAd == null) {
            Log.i("ElraNiaAdSDK", "The rewarded interstitial ad wasn't ready yet.");
            ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onAdFailedToShowFullScreenContent("The rewarded interstitial ad wasn't ready yet.");
            return;
        }
        // Displayed on the activity passed here, which may differ from the one saved by load.
        rewardedInterstitialAd.show(activity,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem item) {
                        // Here the reward is forwarded before the revenue report, the reverse of
                        // the rewarded manager's order.
                        ElraNiaAd.getInstance().mOnRewardedInterstitialListener.onUserEarnedReward(item.getAmount(), item.getType());
                        // Reports the interstitial event type with values from the most recent
                        // paid event, which may be from an earlier ad or the initial field values
                        // if none has arrived yet.
                        AppsFlyerRevenueReporter.getInstance().reportRevenueWithPlacement(RewardedInterstitialAdManager.this.activity,
                                adUnitId,
                                AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                                placement,
                                adSourceName,
                                currencyCode, RewardedInterstitialAdManager.this.adValue);
                    }
                });
    }

}
