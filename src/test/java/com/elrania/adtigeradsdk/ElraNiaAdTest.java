/*
 * Robolectric tests that drive ElraNiaAd's banner, interstitial, rewarded, rewarded interstitial
 * and app open flows, with every listener event going to one Recorder. The tests check two things:
 * the Recorder's ordered event strings, and ShadowLog messages, where reports() picks out the
 * AppsFlyerAdRevenue revenue lines. setUp resets the manager singletons, builds an activity,
 * installs the Recorder on every listener and turns reports on. Loads and paid events are only
 * seen after the main looper is idled, so tests call idle before they check.
 */
package com.elrania.adtigeradsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.elrania.adtigeradsdk.listener.OnBannerListener;
import com.elrania.adtigeradsdk.listener.OnInterstitialListener;
import com.elrania.adtigeradsdk.listener.OnOpenAdListener;
import com.elrania.adtigeradsdk.listener.OnRewardedInterstitialListener;
import com.elrania.adtigeradsdk.listener.OnRewardedListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sdk.elrania.ElraniaGameSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import my.domain.lib2.adrevenue.BannerAdManager;
import my.domain.lib2.adrevenue.InterstitialAdManager;
import my.domain.lib2.adrevenue.RewardedAdManager;
import my.domain.lib2.adrevenue.RewardedInterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class ElraNiaAdTest {
    /** Records every event of every ad listener, in order. */
    static class Recorder implements OnBannerListener, OnInterstitialListener, OnRewardedListener,
            OnRewardedInterstitialListener, OnOpenAdListener {
        /**
         * Event names in the order they arrived; tests compare sublists of it, so the order
         * matters as much as the content.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The banner view last handed to onLoadSuccess, compared by identity with the manager's
         * own view.
         */
        AdView banner;

        public void onLoadSuccess(AdView adView) { banner = adView; events.add("loadSuccess"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad(String error) { events.add("failedToLoad " + error); }
        public void onAdShowedFullScreenContent() { events.add("showed"); }
        public void onAdFailedToShowFullScreenContent(String error) { events.add("failedToShow " + error); }
        public void onAdDismissedFullScreenContent() { events.add("dismissed"); }
        /**
         * Records how many revenue reports exist at the moment of the reward, which shows the
         * order: "after 1 reports" means the report was logged first, and "after 0 reports" means
         * the reward came first.
         */
        public void onUserEarnedReward(int amount, String type) { events.add("reward " + amount + " " + type + " after " + reports().size() + " reports"); }
        public void onShowAdComplete() { events.add("complete"); }
    }

    private final Recorder recorder = new Recorder();
    private final ElraNiaAd ad = ElraNiaAd.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // Nulling the public instance fields drops any ad an earlier test loaded, so each test's
        // first show meets an empty manager.
        BannerAdManager.instance = null;
        InterstitialAdManager.instance = null;
        RewardedAdManager.instance = null;
        RewardedInterstitialAdManager.instance = null;
        activity = Robolectric.setupActivity(Activity.class);
        ad.setBannerListener(recorder);
        ad.setOnInterstitialListener(recorder);
        ad.setOnRewardedListener(recorder);
        ad.setRewardedInterstitialListener(recorder);
        ad.setOnOpenAdListener(recorder);
        // Reports are on by default in these tests; the first test turns them off again.
        ad.initAdmobListener(RuntimeEnvironment.getApplication(), true);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<String> reports() {
        // Only lines starting with "ad revenue event" count; the "initialized" and "not
        // initialized" lines of AppsFlyerAdRevenue are left out.
        return logs("AppsFlyerAdRevenue").stream().filter(m -> m.startsWith("ad revenue event")).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs everything queued on the main looper; without this, load callbacks and paid events
        // are not seen yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartInitializesAdsAndLeavesReportsOff() {
        Application application = RuntimeEnvironment.getApplication();
        // These checks cover start-up: the application is MyApplication, and MobileAds and
        // AppsFlyerAdRevenue have both logged "initialized" before any test code ran.
        assertTrue(application.getClass().getName(), application instanceof com.sdk.elrania.MyApplication);
        assertTrue(logs("MobileAds").get(0).startsWith("initialized"));
        assertTrue(logs("AppsFlyerAdRevenue").get(0).startsWith("initialized"));

        // With reports off, loads and the show still reach the listener in order, but no revenue
        // line is logged; ElraNiaAdSDK logs the "off, not reported" message instead, two times for
        // the two ads that paid.
        ad.initAdmobListener(application, false);
        // Every ad pays this many micros from here on, and 2,000,000 micros appears as revenue=2.0
        // in a report.
        AdValue.setValueMicrosForTest(2_000_000);
        ad.loadAdInterstitial(activity, "interstitial-unit");
        ad.loadAdBanner(activity, "banner-unit", 320, 50);
        idle();
        ad.showInterstitial(activity, "menu");
        idle();
        assertEquals(List.of("loaded", "loadSuccess", "showed"), recorder.events);
        assertTrue(reports().isEmpty());
        assertEquals(2, logs("ElraNiaAdSDK").stream().filter("开关 关闭，不上报"::equals).count());
    }

    @Test
    public void bannerLoadsReportsFollowsTheActivityAndCloses() {
        // closeBanner with no banner must fire no event; the Recorder later holds only
        // loadSuccess.
        ad.closeBanner();
        // 1,500,000 micros gives revenue=1.5, and ad_unit is the unit id given to the load.
        AdValue.setValueMicrosForTest(1_500_000);
        ad.loadAdBanner(activity, "banner-unit", 320, 50);
        idle();
        assertEquals(List.of("loadSuccess"), recorder.events);
        assertSame(BannerAdManager.getInstance().bannerView, recorder.banner);
        assertEquals(1, reports().size());
        String report = reports().get(0);
        assertTrue(report, report.contains("revenue=1.5") && report.contains("ad_type=BANNER") && report.contains("ad_unit=banner-unit"));

        // Resume and pause must reach both the banner view and the IronSource hooks with this
        // activity.
        ad.onResume(activity);
        ad.onPause(activity);
        assertEquals(List.of("banner resumed", "banner paused"), logs("AdView").subList(1, 3));
        assertEquals(List.of("onResume " + activity, "onPause " + activity), logs("IronSource"));

        // onDestroy and the closeBanner after it each log "banner destroyed", and the manager's
        // view ends null.
        ad.onDestroy();
        ad.closeBanner();
        assertNull(BannerAdManager.getInstance().bannerView);
        assertEquals(List.of("banner destroyed", "banner destroyed"), logs("AdView").subList(3, 5));

        // An empty unit id fails to load, and this shows up as a failedToLoad event after the
        // earlier loadSuccess.
        ad.loadAdBanner(activity, "", 320, 50);
        idle();
        assertTrue(recorder.events.get(1), recorder.events.get(1).startsWith("failedToLoad"));
        // A new load destroys the banner left by the failed one at once, before any idle, which
        // makes the third "banner destroyed" line.
        ad.loadAdBanner(activity, "banner-unit", 320, 50);
        assertEquals(3, logs("AdView").stream().filter("banner destroyed"::equals).count());
    }

    @Test
    public void interstitialShowsWithItsPlacementAndRefusesBeforeLoad() {
        // A show before any load is reported through onAdFailedToLoad, not the show-failure
        // callback, with exactly this message.
        ad.showInterstitial(activity, "menu");
        assertEquals(List.of("failedToLoad The interstitial ad wasn't ready yet."), recorder.events);

        AdValue.setValueMicrosForTest(2_000_000);
        ad.loadAdInterstitial(activity, "interstitial-unit");
        idle();
        // The placement passed to show, not anything given at load, is what the report later
        // carries.
        ad.showInterstitial(activity, "level_end");
        assertEquals(List.of("loaded", "showed"), recorder.events.subList(1, 3));

        // The paid event comes after the show, here after the dismissal too.
        InterstitialAdManager.getInstance().interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // The dismissal clears the manager's held ad.
        assertNull(InterstitialAdManager.getInstance().interstitialAd);
        assertEquals("dismissed", recorder.events.get(3));
        // The paid event and its report appear only after the idle, carrying placement=level_end
        // and revenue 2.0.
        idle();
        String report = reports().get(0);
        assertTrue(report, report.contains("ad_type=INTERSTITIAL") && report.contains("placement=level_end") && report.contains("revenue=2.0"));
    }

    @Test
    public void rewardedReportsThenRewardsAndHoldsOneAd() {
        // Unlike the interstitial, a rewarded show before load is reported through
        // onAdFailedToShowFullScreenContent.
        ad.showRewarded("shop");
        assertEquals(List.of("failedToShow The rewarded ad wasn't ready yet."), recorder.events);

        // 250,000 micros appears as revenue=0.25.
        AdValue.setValueMicrosForTest(250_000);
        ad.loadRewarded(activity, "rewarded-unit");
        idle();
        RewardedAd held = RewardedAdManager.getInstance().rewardedAd;
        // A second load while an ad is held keeps the same object, so the manager holds at most
        // one rewarded ad.
        ad.loadRewarded(activity, "rewarded-unit");
        idle();
        assertSame(held, RewardedAdManager.getInstance().rewardedAd);

        ad.showRewarded("shop");
        // The reward arrives last, after the dismissal and after the report: the Recorder counts
        // one report at that moment.
        RewardedAdManager.getInstance().rewardedAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        idle();
        assertEquals(List.of("loaded", "showed", "dismissed", "reward 1 reward after 1 reports"), recorder.events.subList(1, 5));
        String report = reports().get(0);
        assertTrue(report, report.contains("ad_type=REWARDED") && report.contains("placement=shop") && report.contains("revenue=0.25"));
    }

    @Test
    public void rewardedInterstitialRewardsThenReports() {
        // A rewarded interstitial show before load also fails through
        // onAdFailedToShowFullScreenContent.
        ad.showRewardedInterstitial(activity, "bonus");
        assertEquals(List.of("failedToShow The rewarded interstitial ad wasn't ready yet."), recorder.events);

        AdValue.setValueMicrosForTest(750_000);
        ad.loadRewardedInterstitial(activity, "rewarded-interstitial-unit");
        idle();
        // The order is the reverse of the rewarded ad: the reward comes with zero reports logged,
        // and no dismissal is needed for it; 750,000 micros gives 0.75.
        ad.showRewardedInterstitial(activity, "bonus");
        idle();
        assertEquals(List.of("loaded", "showed", "reward 1 reward after 0 reports"), recorder.events.subList(1, 4));
        String report = reports().get(0);
        assertTrue(report, report.contains("placement=bonus") && report.contains("revenue=0.75"));
    }

    @Test
    public void appOpenShowsOnceAtATimeAndExpiresAfterFourHours() throws Exception {
        AppOpenManager manager = AppOpenManager.getInstance();
        Field adField = AppOpenManager.class.getDeclaredField("appOpenAd");
        Field showing = AppOpenManager.class.getDeclaredField("isShowingAd");
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        adField.setAccessible(true);
        showing.setAccessible(true);
        loadTime.setAccessible(true);
        // AppOpenManager is not reset in setUp, so reflection clears its held ad and the
        // isShowingAd flag left by other tests; that flag is set on a null target because it is
        // static.
        adField.set(manager, null);
        showing.set(null, false);

        ad.showOpenAd(activity);
        assertEquals(List.of("failedToShow The app open ad is not ready yet."), recorder.events);

        AdValue.setValueMicrosForTest(3_000_000);
        ad.loadOpenAd(activity, "open-unit");
        idle();
        // A splash screen destroyed after the next screen came to the front.
        ActivityController<Activity> splash = Robolectric.buildActivity(Activity.class).setup();
        Activity front = Robolectric.setupActivity(Activity.class);
        splash.pause().stop().destroy();
        // Both shows go to the front activity: the first shows, and the second is refused because
        // isShowingAd stays set until the dismissal.
        ad.showOpenAd(front);
        ad.showOpenAd(front);
        assertEquals(List.of("loaded", "showed", "failedToShow The app open ad is already showing."), recorder.events.subList(1, 4));

        ((AppOpenAd) adField.get(manager)).getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // The dismissal reaches the game as onShowAdComplete.
        assertEquals("complete", recorder.events.get(4));
        idle();
        String report = reports().get(0);
        assertTrue(report, report.contains("ad_type=APP_OPEN") && report.contains("revenue=3.0") && report.contains("ad_unit=open-unit"));

        // A fresh load is available at first; moving loadTime back by four hours plus one
        // millisecond (14,400,001 ms) makes isAdAvailable false, so an ad older than four hours
        // counts as expired.
        ad.loadOpenAd(activity, "open-unit");
        idle();
        assertTrue(manager.isAdAvailable());
        loadTime.set(manager, System.currentTimeMillis() - 4 * 3_600_000L - 1);
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void bridgeReachesTheRewardedAndInterstitialListeners() {
        Recorder interstitial = new Recorder();
        // The bridge is constructed before its static calls are used, and setListener gives the
        // rewarded events to recorder and the interstitial events to the second Recorder, so each
        // one hears only its own ad.
        new ElraniaGameSdk(activity);
        ElraniaGameSdk.setListener(recorder, interstitial);
        ElraniaGameSdk.loadRewarded(activity, "shop");
        ElraniaGameSdk.loadInterstitial(activity, "menu");
        idle();
        ElraniaGameSdk.showRewarded("shop");
        ElraniaGameSdk.showInterstitial("menu");
        idle();
        assertEquals(List.of("loaded", "showed", "reward 1 reward after 1 reports"), recorder.events);
        assertEquals(List.of("loaded", "showed"), interstitial.events);
        // The second report is the interstitial's, since the rewarded report was logged first; it
        // carries the placement given to showInterstitial.
        assertTrue(reports().get(1).contains("placement=menu"));
    }
}
