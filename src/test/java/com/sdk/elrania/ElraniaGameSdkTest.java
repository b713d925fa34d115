/*
 * Robolectric tests of the ElraniaGameSdk bridge over ElraNiaGame: init, sign-in, sharing,
 * payment, role and event submission, binding, product query, pre-registration and review. Results
 * reach the test in three ways: through Callbacks into the shared heard list, through log lines
 * under ElraNiaGame and ElraNiaGameDemo, and through the callbacks given to queryProducts and
 * showReview. setUp fixes ANDROID_ID to device-42, registers the init callback and then constructs
 * the bridge, whose construction runs init, so every test starts with "success" already heard.
 */
package com.sdk.elrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.SkuDetails;
import com.elrania.adtigergame.api.ElraNiaGame;
import com.elrania.adtigergame.basics.info.playerInfo;
import com.elrania.adtigergame.listener.OnInitCallBack;
import com.elrania.adtigergame.listener.OnLoginCallBack;
import com.elrania.adtigergame.listener.OnPayCallBack;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ElraniaGameSdkTest {
    /**
     * Shared by every Callbacks instance, so one list keeps the order across several calls.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private ElraniaGameSdk sdk;

    /** Records what a login, init or pay callback hears. */
    private class Callbacks implements OnLoginCallBack, OnInitCallBack, OnPayCallBack {
        /**
         * A sign-in is recorded as the uid, then " guest" for a guest, then the token, so two
         * sign-ins can be told apart by their tokens.
         */
        public void onSuccess(playerInfo player) { heard.add(player.getUid() + (player.isGuest() ? " guest" : "") + " " + player.getToken()); }
        public void onSuccess() { heard.add("success"); }
        public void onFailure() { heard.add("failure"); }
        public void onCancel() { heard.add("cancel"); }
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // ElraNiaGame uses ANDROID_ID as the uid, and the bridge's getDeviceId returns it, so
        // tests can expect device-42.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        UnityPlayer.currentActivity = activity;
        // Registered before construction, since constructing the bridge is what reports the init
        // result.
        ElraniaGameSdk.RegisterInitCallBack(new Callbacks());
        sdk = new ElraniaGameSdk(activity);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startSucceedsAndTellsTheRegisteredCallback() {
        // After a successful init the state is expected to read 1.
        assertEquals(1, ElraniaGameSdk.GetInitState());
        assertEquals(List.of("success"), heard);
    }

    @Test
    public void signInReachesTheCallerAndLogoutSucceeds() {
        heard.clear();
        ElraniaGameSdk.login(new Callbacks());
        ElraniaGameSdk.freeLogin(new Callbacks());
        // googleLogin is an ordinary sign-in as well, but every sign-in gets a new random token,
        // so its line differs from login's.
        ElraniaGameSdk.googleLogin(new Callbacks());
        assertEquals(3, heard.size());
        assertTrue(heard.get(0).startsWith("device-42 "));
        assertTrue(heard.get(1).startsWith("device-42 guest "));
        assertFalse(heard.get(0).equals(heard.get(2)));

        // Passing the bridge itself as the login callback makes it log its own success line with
        // the uid.
        ElraniaGameSdk.login(sdk);
        ElraniaGameSdk.logout();
        // subList(1, 3) skips the ElraNiaGameDemo line that start-up in setUp already logged.
        assertEquals(List.of("登录成功：uid = device-42", "退出成功"), logs("ElraNiaGameDemo").subList(1, 3));
    }

    @Test
    public void sharesSucceedWithTheUrlAndTheDrawable() {
        // Both shares are expected to succeed, so the bridge must pass a non-empty URL and a
        // non-null bitmap; ElraNiaGame reports an error otherwise.
        ElraniaGameSdk.shareURL();
        ElraniaGameSdk.shareBitmap();
        List<String> log = logs("ElraNiaGameDemo");
        assertTrue(log.get(1), log.get(1).startsWith("分享成功"));
        assertTrue(log.get(2), log.get(2).startsWith("分享成功"));
    }

    @Test
    public void payBuildsTheOrderFromTheMapAndHearsUnpaid() {
        heard.clear();
        Map<String, String> map = new HashMap<>();
        map.put("productName", "Gems");
        map.put("orderId", "o-1");
        map.put("extension1", "x");
        map.put("goodsId", "com.cyteza.gp80.1001");
        map.put("price", "4.99");
        map.put("currency", "USD");
        map.put("playerId", "p-7");
        map.put("roleLevel", "12");
        map.put("vipLevel", "3");
        // The map keys are moved into the order and role objects: orderId becomes productOrderId,
        // extension1 becomes extrasParams and playerId becomes roleId, with skuType inapp and an
        // empty callbackURL. Payment answers unpaid, so the callback hears only failure.
        ElraniaGameSdk.pay(map, new Callbacks());
        assertEquals(List.of("failure"), heard);
        assertEquals("pay orderSubject=Gems productOrderId=o-1 extrasParams=x goodsId=com.cyteza.gp80.1001 amount=4.99"
                + " suggestCurrency=USD skuType=inapp callbackURL= roleId=p-7 roleLevel=12 vipLevel=3",
                logs("ElraNiaGame").get(2));
    }

    @Test
    public void roleInfoAndEventsReachTheGameSdk() {
        // The keys are Chinese labels for role ID, name, level, server ID, server name and VIP
        // level, which go to submitRoleInfo in that order.
        Map<String, String> role = new HashMap<>();
        role.put("角色ID", "r1");
        role.put("角色名称", "Hero");
        role.put("角色等级", "5");
        role.put("服务器ID", "s1");
        role.put("服务器名称", "One");
        role.put("VIP等级", "2");
        ElraniaGameSdk.submitRoleInfo(role);
        // A map is passed on as given, a JSON string is parsed into a map, and JSON that does not
        // parse produces no event at all.
        ElraniaGameSdk.submitAFEvent("purchase", Map.of("count", 2));
        ElraniaGameSdk.submitAFEvent("level", "{\"n\":3}");
        ElraniaGameSdk.submitAFEvent("level", "{not json");
        // A null Firebase map becomes an empty Bundle; a Firebase event with parameters is also
        // sent as an AppsFlyer event, while the one with null parameters is not.
        ElraniaGameSdk.submitFirebaseEvent("start_play", null);
        ElraniaGameSdk.submitFirebaseEvent("win", Map.of("stage", "4"));
        // isLog(false) silences ElraNiaGame's logging, so "silent" never appears, and logging is
        // turned back on afterwards.
        ElraniaGameSdk.isLog(false);
        ElraniaGameSdk.submitAFEvent("silent", Map.of());
        ElraniaGameSdk.isLog(true);

        // The first two ElraNiaGame lines come from start-up in setUp and are skipped.
        List<String> log = logs("ElraNiaGame");
        assertEquals(List.of(
                "submitRoleInfo roleId=r1 roleName=Hero roleLevel=5 serverId=s1 serverName=One vipLevel=2",
                "appsFlyerEvent purchase {count=2}",
                "appsFlyerEvent level {n=3}",
                "logCustomEvent start_play Bundle[{}]",
                "logCustomEvent win Bundle[{stage=4}]",
                "appsFlyerEvent win {stage=4}"), log.subList(2, log.size()));
    }

    @Test
    public void bindingTogglesEachChannel() {
        ElraniaGameSdk.getBindUserInfo();
        ElraniaGameSdk.bindUser_google();
        ElraniaGameSdk.getBindUserInfo();
        ElraniaGameSdk.bindUser_facebook();
        ElraniaGameSdk.bindUser_google();
        ElraniaGameSdk.getBindUserInfo();
        ElraniaGameSdk.bindUser_facebook();
        assertEquals(List.of("Google未绑定'Facebook未绑定", "绑定/解绑成功", "Google已绑定'Facebook未绑定",
                "绑定/解绑成功", "绑定/解绑成功", "Google未绑定'Facebook已绑定", "绑定/解绑成功"),
                logs("ElraNiaGameDemo").subList(1, 8));
    }

    @Test
    public void queryProductsGivesPricesBySkuAndTheFirstCurrency() throws Exception {
        List<Object> results = new ArrayList<>();
        // OnSdkCallBack gets a map from sku to price and one currency code.
        OnSdkCallBack callBack = (prices, currency) -> {
            results.add(prices);
            results.add(currency);
        };
        // While the store is empty, the callback gets an empty map and a null currency.
        ElraniaGameSdk.queryProducts(callBack);
        ElraNiaGame store = ElraNiaGame.getInstance();
        store.addProductForTest(sku("com.cyteza.gp80.1001", "US$4.99", "USD"));
        store.addProductForTest(sku("com.cyteza.gp80.1002", "€1.99", "EUR"));
        // A duplicate sku keeps its first price, so 1001 stays US$4.99 rather than US$9.99; the
        // expected map holds it as "$4.99".
        store.addProductForTest(sku("com.cyteza.gp80.1001", "US$9.99", "USD"));
        // not.asked is in the store but not among the ids the bridge asks for, so it is left out,
        // and the currency is the first product's, USD.
        store.addProductForTest(sku("not.asked", "$1.00", "CAD"));
        ElraniaGameSdk.queryProducts(callBack);
        // A null callback must not throw and adds nothing to results.
        ElraniaGameSdk.queryProducts(null);
        assertEquals(Arrays.asList(Map.of(), null,
                Map.of("com.cyteza.gp80.1001", "$4.99", "com.cyteza.gp80.1002", "€1.99"), "USD"), results);
    }

    /**
     * SkuDetails is built from its JSON, giving just the fields the query reads: sku, type, price
     * and currency code.
     */
    private static SkuDetails sku(String id, String price, String currency) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"" + price
                + "\",\"price_currency_code\":\"" + currency + "\"}");
    }

    @Test
    public void preRegisterFiresOnlyForAMarkedUserAndDeviceValuesComeBack() {
        // The pre-registered line is logged only when the user is marked, so two calls give it
        // once; the mark is cleared after, because ElraNiaGame's single instance outlives the
        // test.
        sdk.setGooglePreRegisterListener();
        ElraNiaGame.getInstance().setPreRegisteredForTest(true);
        sdk.setGooglePreRegisterListener();
        ElraNiaGame.getInstance().setPreRegisteredForTest(false);
        assertEquals(1, logs("ElraNiaGameDemo").stream().filter("预注册用户"::equals).count());
        // With no SIM country set, the country is expected to be the default locale's.
        assertEquals(Locale.getDefault().getCountry(), ElraniaGameSdk.getCountryInfo());
        assertEquals("device-42", ElraniaGameSdk.getDeviceId());
    }

    @Test
    public void reviewWithoutThePlayStoreReportsFailure() throws Exception {
        // Makes the Play Store review service unbindable, so the review request fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        List<String> results = new ArrayList<>();
        ElraniaGameSdk.showReview(new OnReviewCallBack() {
            public void OnReviewRequestResult(boolean result) { results.add("request " + result); }
            public void OnReviewComplete(boolean result) { results.add("complete " + result); }
        });
        // The answer comes asynchronously, so the loop idles the main looper every 20 ms, for at
        // most 50 rounds (about one second), until a result arrives.
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the failed request is heard; no completion follows it.
        assertEquals(List.of("request false"), results);
    }
}
