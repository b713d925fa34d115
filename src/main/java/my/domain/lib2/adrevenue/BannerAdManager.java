/*
 * Loads one inline adaptive AdMob banner at a time and passes its click, close, open, load and
 * failure events to ElraNiaAd's banner listener. After each successful load it reports every paid
 * event to AppsFlyer through AppsFlyerRevenueReporter. The shared instance holds the current
 * AdView and the values from the last paid event. load replaces the view, pause, resume and
 * destroy forward to whatever view is current, and release destroys it and drops the reference.
 */
package my.domain.lib2.adrevenue;

import android.app.Activity;
import android.util.Log;

import com.elrania.adtigeradsdk.ElraNiaAd;
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

// BannerAd的加载
public class BannerAdManager {
    // region Data Members
    public static volatile BannerAdManager instance;
    /**
     * Banner广告实例 (AdView)
     */
    public AdView bannerView;
    public String currencyCode = "";//广告的原始价格的ISO 4217 货币代码
    public String adUnitId = "";//广告位ID
    public String adSourceName = "";//广告竞价中选中的渠道名称
    /**
     * Activity from the most recent load. Paid events of an earlier view still report with this
     * field, so a later load changes the activity they use.
     */
    public Activity activity;
    public String adSourceId;//广告竞价中选中的渠道ID
    public double adValue;//填充广告的价值
    /**
     * Precision type from the last paid event; it is logged but not passed to the reporter.
     */
    public int precisionType;
    // endregion

    public AdSize adSize;

    // region 构造函数

    /***************
     * 单例模式
     ****************/
    public static BannerAdManager getInstance() {
        // Same double-checked locking as the other managers; the volatile field makes the
        // constructed instance visible to other threads.
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }
// endregion

    // region 生命周期管理

    /**
     * (销毁Banner时调用)
     */
    public void destroy() {
        // bannerView is null before the first load and after release, so these lifecycle calls do
        // nothing then.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * 暂停调用
     */
    public void pause() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    /**
     * 恢复调用,原先暂停的地方恢复调用
     */
    public void resume() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

// endregion

    // region 上报广告收益
    public void load(final Activity activity, String adUnitId, int adWidth, int adHeight) {
        // Each call destroys the previous AdView, then builds a new one and replaces bannerView.
        this.activity = activity;
        this.adUnitId = adUnitId;
        destroy();
        final AdView view = new AdView(activity);
        bannerView = view;
        // Builds an inline adaptive size from the given width and maximum height, both in
        // density-independent pixels, and keeps it in adSize.
        adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight);
        bannerView.setAdSize(adSize);
        bannerView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();//广告请求
        //再去请求广告
        bannerView.loadAd(adRequest);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("ElraNiaAdSDK", "用户点击广告");
                // Each forwarded event goes to the listener held by ElraNiaAd at the time the
                // event fires, not when load was called.
                ElraNiaAd.getInstance().mOnBannerListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("ElraNiaAdSDK", "点击广告后到应用程序");
                ElraNiaAd.getInstance().mOnBannerListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i("ElraNiaAdSDK", "广告请求失败 : " + loadAdError.toString());
                ElraNiaAd.getInstance().mOnBannerListener.onAdFailedToLoad(loadAdError.toString());
            }

            @Override
            public void onAdImpression() {
                // Impressions are not forwarded; only the base implementation runs.
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("ElraNiaAdSDK", "banner广告加载完成");
                // The loaded view is handed to the listener so the caller can place it in its
                // layout.
                ElraNiaAd.getInstance().mOnBannerListener.onLoadSuccess(view);
                // The paid listener is attached in onAdLoaded, so each further load of this view
                // sets it again and replaces the previous listener.
                view.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        currencyCode = adValue.getCurrencyCode();
                        precisionType = adValue.getPrecisionType();
                        // Micros are divided by one million, for example 2500 micros becomes
                        // 0.0025 in the ad's currency.
                        BannerAdManager.this.adValue = adValue.getValueMicros() / 1E06;
                        Log.d("ElraNiaAdSDK", "货币代码 ： " + currencyCode + "       广告值的精度类型 ： " + precisionType + "     广告价值 ： " + BannerAdManager.this.adValue);
                        // Reads the response from the captured view, so the source name belongs to
                        // the banner that was paid, even if bannerView now points at a newer one.
                        ResponseInfo responseInfo = view.getResponseInfo();
                        adSourceId = responseInfo.getLoadedAdapterResponseInfo().getAdSourceId();
                        adSourceName = responseInfo.getLoadedAdapterResponseInfo().getAdSourceName();
                        // Unit id and activity come from the manager's fields, which hold the
                        // values of the latest load call.
                        AppsFlyerRevenueReporter.getInstance().reportRevenue(BannerAdManager.this.activity,
                                BannerAdManager.this.adUnitId,
                                AppsFlyerAdNetworkEventType.BANNER.toString(),
                                adSourceName,
                                currencyCode, BannerAdManager.this.adValue);
                    }
                });

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("ElraNiaAdSDK", "广告打开叠加层");
                ElraNiaAd.getInstance().mOnBannerListener.onAdOpened();
            }
        });
    }
// endregion

    public void release() {
        // Afterwards destroy, pause and resume do nothing.
        destroy();
        bannerView = null;
    }
}
