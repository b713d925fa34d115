/*
 * Singleton front end for the ad SDK: it holds the app's listeners in public fields and forwards
 * each load, show and lifecycle call to the matching manager singleton. AppOpenManager reads
 * mOnOpenAdListener from this instance when its ad events fire, so listeners should be set before
 * loading. initAd stores the activity and starts the SDK initializer, and initAdmobListener starts
 * AppsFlyer revenue tracking through ElraNiaApplication and passes the admob flag on. onResume,
 * onPause and onDestroy are meant to be called from the host activity's matching lifecycle
 * methods.
 */
package com.elrania.adtigeradsdk;

import android.app.Activity;
import android.app.Application;

import com.elrania.adtigeradsdk.listener.OnBannerListener;
import com.elrania.adtigeradsdk.listener.OnInterstitialListener;
import com.elrania.adtigeradsdk.listener.OnOpenAdListener;
import com.elrania.adtigeradsdk.listener.OnRewardedInterstitialListener;
import com.elrania.adtigeradsdk.listener.OnRewardedListener;
import com.ironsource.mediationsdk.IronSource;

import my.domain.lib2.adrevenue.AdSdkInitializer;
import my.domain.lib2.adrevenue.BannerAdManager;
import my.domain.lib2.adrevenue.InterstitialAdManager;
import my.domain.lib2.adrevenue.RewardedAdManager;
import my.domain.lib2.adrevenue.RewardedInterstitialAdManager;

public class ElraNiaAd {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built object.
     */
    private volatile static ElraNiaAd mSingleton = null;

    /**
     * Read by the ad managers when their events fire; null until the matching setter is called.
     */
    public OnBannerListener mOnBannerListener;
    public OnInterstitialListener mOnInterstitialListener;
    public OnRewardedListener mOnRewardedListener;
    public OnRewardedInterstitialListener mOnRewardedInterstitialListener;
    public OnOpenAdListener mOnOpenAdListener;
    public Activity mActivity;

    private ElraNiaAd() {
    }

    public static ElraNiaAd getInstance() {
        if (mSingleton == null) {
            synchronized (ElraNiaAd.class) {
                if (mSingleton == null) {
                    mSingleton = new ElraNiaAd();
                }
            }
        }
        return mSingleton;
    }

    public void initAd(Activity activity) {
        mActivity = activity;
        AdSdkInitializer.getInstance().init(activity);
    }

    /**
     * Starts AppsFlyer revenue tracking before passing on the flag.
     */
    public void initAdmobListener(Application application, boolean isAdmob) {
        ElraNiaApplication.getInstance().initAdmobListener(application);
        AdSdkInitializer.getInstance().setAdmobListenerEnabled(isAdmob);
    }

    public void setBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
    }

    public void setOnInterstitialListener(OnInterstitialListener listener) {
        mOnInterstitialListener = listener;
    }

    public void setOnRewardedListener(OnRewardedListener listener) {
        mOnRewardedListener = listener;
    }

    public void setRewardedInterstitialListener(OnRewardedInterstitialListener listener) {
        mOnRewardedInterstitialListener = listener;
    }

    public void setOnOpenAdListener(OnOpenAdListener listener) {
        mOnOpenAdListener = listener;
    }

    /**
     * Resumes the banner and tells IronSource the activity resumed; pair with onPause.
     */
    public void onResume(Activity activity) {
        BannerAdManager.getInstance().resume();
        IronSource.onResume(activity);
    }

    public void onPause(Activity activity) {
        BannerAdManager.getInstance().pause();
        IronSource.onPause(activity);
    }

    /**
     * Only the banner is torn down here; other ad types keep their state.
     */
    public void onDestroy() {
        BannerAdManager.getInstance().destroy();
    }

    public void loadAdBanner(Activity activity, String adUnitId, int width, int height) {
        BannerAdManager.getInstance().load(activity, adUnitId, width, height);
    }

    /**
     * Releases the banner through the banner manager, which destroy also reaches on teardown.
     */
    public void closeBanner() {
        BannerAdManager.getInstance().release();
    }

    public void loadAdInterstitial(Activity activity, String adUnitId) {
        InterstitialAdManager.getInstance().load(activity, adUnitId);
    }

    public void loadRewarded(Activity activity, String adUnitId) {
        RewardedAdManager.getInstance().load(activity, adUnitId);
    }

    public void loadRewardedInterstitial(Activity activity, String adUnitId) {
        RewardedInterstitialAdManager.getInstance().load(activity, adUnitId);
    }

    public void loadOpenAd(Activity activity, String adUnitId) {
        AppOpenManager.getInstance().loadAd(activity, adUnitId);
    }

    public void showInterstitial(Activity activity, String placement) {
        InterstitialAdManager.getInstance().show(activity, placement);
    }

    /**
     * The activity is passed on, but AppOpenManager shows on the activity it tracked itself.
     */
    public void showOpenAd(Activity activity) {
        AppOpenManager.getInstance().showAdIfAvailable(activity);
    }

    public void showRewarded(String placement) {
        RewardedAdManager.getInstance().show(placement);
    }

    public void showRewardedInterstitial(Activity activity, String placement) {
        RewardedInterstitialAdManager.getInstance().show(activity, placement);
    }

}
