/*
 * Loads an AdMob rewarded ad and saves its revenue details whenever a paid event arrives. It
 * reports that revenue to AppsFlyer only when the user earns the reward, using whatever the latest
 * paid event saved. load sends a request only while no ad is held. show attaches the full-screen
 * callback and then shows the ad on the activity saved by load. The held ad is cleared on dismiss
 * or failed show, which lets the next load request a new one.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// RewardedAd的加载
public class RewardedAdManager {
    // region Data Members
    public static volatile RewardedAdManager instance;
    public String currencyCode = "";// 广告的原始价格的ISO 4217 货币代码
    public RewardedAd rewardedAd;
    public String adUnitId = "";//广告位ID
    public String adSourceId = "";//广告竞价中选中的渠道ID
    public String adSourceName = "";//广告竞价中选中的渠道名称
    /**
     * Saved by load and used by show both to display the ad and for the report; show takes no
     * activity of its own.
     */
    public Activity activity;
    public double adValue;//填充广告的价值
    /**
     * Precision type from the last paid event, logged but not reported.
     */
    public int precisionType;
// endregion

    // region 构造函数

    /***
     * 单例模式
     ****************/
    public static RewardedAdManager getInstance() {
        // Lazily created with double-checked locking on the class object.
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }
// endregion

    // region 加载激励广告

    /*****************
     * loadRewardedAd 加载广告
     ****************/
    public void load(Activity activity, String adUnitId) {
        // Activity and unit id are updated even when the guard below skips the request, so show
        // and the report use the newest values with the ad already held.
        this.activity = activity;
        this.adUnitId = adUnitId;
        // The field is set only when a load completes, so calls made while a request is still
        // pending each send another request.
        if (rewardedAd == null) {
            RewardedAd.load(activity, adUnitId,
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.i("ElraNiaAdSDK", "onAdLoaded");
                            // This listener only stores values; the report is sent from the reward
                            // callback in show.
                            ad.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    currencyCode = adValue.getCurrencyCode();
                                    precisionType = adValue.getPrecisionType();
                                    // Micros to currency units, for example 750000 micros becomes
                                    // 0.75.
                                    RewardedAdManager.this.adValue = adValue.getValueMicros() / 1E06;
                                    Log.d("ElraNiaAdSDK", "货币代码 ： " + currencyCode + "       广告值的精度类型 ： " + precisionType + "     广告价值 ： " + RewardedAdManager.this.adValue + "        广告原始价格 = " + adValue.getValueMicros());
                                    ResponseInfo responseInfo = ad.getResponseInfo();
                                    adSourceId = responseInfo.getLoadedAdapterResponseInfo().getAdSourceId();
                                    adSourceName = responseInfo.getLoadedAdapterResponseInfo().getAdSourceName();

                                }
                            });
                            // The loaded notification comes after the paid listener is attached.
                            ElraNiaAd.getInstance().mOnRewardedListener.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("ElraNiaAdSDK", "loaderroe = " + loadAdError.getMessage());
                            // Clearing on failure lets the next load call send a new request.
                            rewardedAd = null;
                            ElraNiaAd.getInstance().mOnRewardedListener.onAdFailedToLoad(loadAdError.toString());

                        }
                    });
        }

    }
// endregion

    // region 显示广告并且获取激励

    /*************************
     * show 展示广告并且获取激励
     *****************************/
    public void show(final String placement) {
        // Without a held ad, the caller gets the show-failure callback with a fixed message and
        // nothing else runs.
        if (rewardedAd == null) {
            Log.i("ElraNiaAdSDK", "The rewarded ad wasn't ready yet.");
            ElraNiaAd.getInstance().mOnRewardedListener.onAdFailedToShowFullScreenContent("The rewarded ad wasn't ready yet.");
            return;
        }
        // A new content callback is set on each show, replacing the one from any earlier call on
        // the same ad.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {//广告如关闭
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing on dismiss or show failure lets the next load fetch a new ad, since
                // load skips the request while this is set.
                rewardedAd = null;
                Log.i("ElraNiaAdSDK", "广告被关闭");
                ElraNiaAd.getInstance().mOnRewardedListener.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.i("ElraNiaAdSDK", "aderroe = " + adError.toString());
                rewardedAd = null;
                ElraNiaAd.getInstance().mOnRewardedListener.onAdFailedToShowFullScreenContent(adError.toString());


            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.i("ElraNiaAdSDK", "onAdShowedFullScreenContent");
                ElraNiaAd.getInstance().mOnRewardedListener.onAdShowedFullScreenContent();
            }
        });

        // The ad is shown on the activity saved by the last load call.
        rewardedAd.show(activity,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem item) {
                        int rewardAmount = item.getAmount();
                        String rewardType = item.getType();
                        Log.d("ElraNiaAdSDK", "AF上报信息 ： ADID = " + RewardedAdManager.this.adUnitId + "   广告位置信息 = " + AppsFlyerAdNetworkEventType.REWARDED.toString() + "    展示时机 = " + placement + "    渠道名称 = " + adSourceName + "   货币代码 = " + currencyCode + "   价格 = " + adValue + "   AdSourceId = " + RewardedAdManager.this.adSourceId);
                        // The report carries whatever the most recent paid event stored, which may
                        // belong to an earlier ad, or still be the initial field values, if that
                        // event has not arrived yet.
                        AppsFlyerRevenueReporter.getInstance().reportRevenueWithPlacement(activity,
                                adUnitId,
                                AppsFlyerAdNetworkEventType.REWARDED.toString(),
                                placement,
                                adSourceName,
                                currencyCode, RewardedAdManager.this.adValue);
                        // The reward amount and type are forwarded only after the revenue report
                        // call returns.
                        ElraNiaAd.getInstance().mOnRewardedListener.onUserEarnedReward(rewardAmount, rewardType);
                    }

                });
    }
// endregion
}
