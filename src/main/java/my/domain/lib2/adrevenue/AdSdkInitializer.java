/*
 * Game-facing singleton that forwards to two shared objects: init starts ads through
 * ElraNiaApplication's singleton, using the activity only to reach its Application, and
 * setAdmobListenerEnabled flips the ReportSwitch flag.
 */
package my.domain.lib2.adrevenue;

import android.app.Activity;

import com.elrania.adtigeradsdk.ElraNiaApplication;

// 广告SDK初始化
public class AdSdkInitializer {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built object.
     */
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
     * Initializes the Mobile Ads SDK for the game's activity, as ElraNiaApplication does.
     */
    public void init(Activity activity) {
        ElraNiaApplication.getInstance().init(activity.getApplication());
    }

    /**
     * Turns the AppsFlyer revenue reports on or off.
     */
    public void setAdmobListenerEnabled(boolean enabled) {
        ReportSwitch.getInstance().setEnabled(enabled);
    }
}
