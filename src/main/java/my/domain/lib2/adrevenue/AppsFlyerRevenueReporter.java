/*
 * Sends ad revenue events to the AppsFlyer ad revenue SDK, but only while ReportSwitch reports
 * enabled. Both report methods build a string map with the country from the activity's locale, the
 * ad unit and the ad type. The placement variant also adds the placement. Each then logs the
 * amount with the network fixed to googleadmob and the given mediation network name. The ad
 * managers call it through the lazily created shared instance.
 */
package my.domain.lib2.adrevenue;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

// 上报广告收益到AF
public class AppsFlyerRevenueReporter {
    // region Data Members

    public static volatile AppsFlyerRevenueReporter instance;

    // endregion

    // region 构造函数
    public static AppsFlyerRevenueReporter getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (AppsFlyerRevenueReporter.class) {
                if (instance == null) {
                    instance = new AppsFlyerRevenueReporter();
                }
            }
        }
        return instance;
    }
// endregion

// region 上报广告收益

    /***
     * 上报广告信息
     *
     * @param activity
     * @param adUnitId
     * @param adType
     * @param mediationNetwork    广告源渠道名
     * @param currency            货币代码
     * @param revenue             广告价格
     */
    public void reportRevenue(Activity activity, String adUnitId, String adType, String mediationNetwork, String currency, Double revenue) {
        // The switch is read on every call, so turning it off at runtime stops later reports
        // without building the parameter map.
        if (!ReportSwitch.getInstance().isEnabled()){
            Log.i("ElraNiaAdSDK", "开关 关闭，不上报");
            return;
        }
        Map<String, String> additionalParams = new HashMap<String, String>();
        // Country comes from the activity's current configuration locale; Locale.getCountry
        // returns an empty string when the locale has no country.
        additionalParams.put("country", activity.getResources().getConfiguration().locale.getCountry());
        additionalParams.put("ad_unit", adUnitId);
        additionalParams.put("ad_type", adType);
        // Currency.getInstance throws for a code that is not a known ISO 4217 code. The first
        // argument is the source name the caller got from bidding, while the network enum stays
        // googleadmob.
        AppsFlyerAdRevenue.logAdRevenue(mediationNetwork, MediationNetwork.googleadmob, Currency.getInstance(currency), revenue, additionalParams);
    }

    /***
     * 上报广告信息
     *
     * @param activity
     * @param adUnitId
     * @param adType
     * @param placement
     * @param mediationNetwork    广告源渠道名
     * @param currency            货币代码
     * @param revenue             广告价格
     */
    public void reportRevenueWithPlacement(Activity activity, String adUnitId, String adType, String placement, String mediationNetwork, String currency, Double revenue) {
        if (!ReportSwitch.getInstance().isEnabled()){
            Log.i("ElraNiaAdSDK", "开关 关闭，不上报");
            return;
        }
        Map<String, String> additionalParams = new HashMap<String, String>();
        additionalParams.put("country", activity.getResources().getConfiguration().locale.getCountry());
        additionalParams.put("ad_unit", adUnitId);
        additionalParams.put("ad_type", adType);
        // HashMap accepts a null value, so a null placement is passed through as a null entry.
        additionalParams.put("placement", placement);
        AppsFlyerAdRevenue.logAdRevenue(mediationNetwork, MediationNetwork.googleadmob, Currency.getInstance(currency), revenue, additionalParams);
    }

// endregion
}
