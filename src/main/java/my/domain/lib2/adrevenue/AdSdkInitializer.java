package my.domain.lib2.adrevenue;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

// 广告SDK初始化
public class AdSdkInitializer {
    public static volatile AdSdkInitializer instance;

    public static AdSdkInitializer getInstance() {
        if (instance == null) {
            synchronized (AdSdkInitializer.class) {
                if (instance == null) {
                    instance = new AdSdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the Mobile Ads SDK with the game's activity.
     */
    public void init(Activity activity) {
        MobileAds.initialize(activity, initializationStatus ->
                Log.i("ElraNiaAdSDK", "MobileAds 初始化完成"));
    }

    /**
     * Turns the AppsFlyer revenue reports on or off.
     */
    public void setAdmobListenerEnabled(boolean enabled) {
        ReportSwitch.getInstance().setEnabled(enabled);
    }
}
