/*
 * One static instance holds all the state: the product store, the log switch, the pay and
 * pre-register flags, and one bound flag per channel, so a test that changes them must set them
 * back. Every callback runs synchronously on the caller's thread, before the method returns.
 */
package com.elrania.adtigergame.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.elrania.adtigergame.basics.info.ElraNiaOrderInfo;
import com.elrania.adtigergame.basics.info.ElraNiaRoleInfo;
import com.elrania.adtigergame.basics.info.playerInfo;
import com.elrania.adtigergame.listener.OnBindUserCallBack;
import com.elrania.adtigergame.listener.OnGooglePreRegisterCallBack;
import com.elrania.adtigergame.listener.OnInitCallBack;
import com.elrania.adtigergame.listener.OnLoginCallBack;
import com.elrania.adtigergame.listener.OnLogoutCallBack;
import com.elrania.adtigergame.listener.OnPayCallBack;
import com.elrania.adtigergame.listener.OnQueryProductsCallBack;
import com.elrania.adtigergame.listener.OnShareCallBack;
import com.elrania.adtigergame.listener.OnUserBindInfoCallBack;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served;
 * no server is reached). Init succeeds for a non-empty key. Sign-in signs this device in: the uid
 * is the device's ANDROID_ID, each sign-in gets a new token, freeLogin gives a guest. Shares
 * succeed with something to share. Payments answer unpaid, the store holds no products, and the
 * user isn't pre-registered, unless a test's own call says otherwise. Events are logged, not sent.
 */
public class ElraNiaGame {
    private static final String TAG = "ElraNiaGame";
    private static final ElraNiaGame instance = new ElraNiaGame();
    private final List<SkuDetails> store = new ArrayList<>();
    private boolean log = true;
    private boolean paysForTest;
    private boolean preRegisteredForTest;
    private boolean googleBound;
    private boolean facebookBound;

    public static ElraNiaGame getInstance() {
        return instance;
    }

    /** Called by tests only: later payments succeed. */
    public void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    /** Called by tests only: marks this user as pre-registered. */
    public void setPreRegisteredForTest(boolean preRegistered) {
        preRegisteredForTest = preRegistered;
    }

    /** Called by tests only: puts a product in the store. */
    public void addProductForTest(SkuDetails skuDetails) {
        store.add(skuDetails);
    }

    private void log(String message) {
        if (log) {
            Log.i(TAG, message);
        }
    }

    public void ElraNiaInit(Activity activity, String key, OnInitCallBack callBack) {
        log("init " + key);
        if (key == null || key.isEmpty()) {
            callBack.onFailure();
        } else {
            callBack.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        log("onCreate " + activity);
    }

    public void login(Activity activity, OnLoginCallBack callBack) {
        signIn(activity, false, callBack);
    }

    public void freeLogin(Activity activity, OnLoginCallBack callBack) {
        signIn(activity, true, callBack);
    }

    public void googleLogin(Activity activity, OnLoginCallBack callBack) {
        signIn(activity, false, callBack);
    }

    private void signIn(Activity activity, boolean guest, OnLoginCallBack callBack) {
        callBack.onSuccess(new playerInfo(getDeviceId(activity), UUID.randomUUID().toString(), guest));
    }

    public void logout(Activity activity, OnLogoutCallBack callBack) {
        callBack.onSuccess();
    }

    public void facebookSharePost(Activity activity, String url, OnShareCallBack callBack) {
        share(url != null && !url.isEmpty(), callBack);
    }

    public void facebookShareBitmap(Activity activity, Bitmap bitmap, OnShareCallBack callBack) {
        share(bitmap != null, callBack);
    }

    private void share(boolean hasContent, OnShareCallBack callBack) {
        if (hasContent) {
            callBack.onSuccess(new Sharer.Result(null));
        } else {
            callBack.onError(new FacebookException("Nothing to share"));
        }
    }

    public void pay(Activity activity, ElraNiaOrderInfo orderInfo, ElraNiaRoleInfo roleInfo, OnPayCallBack callBack) {
        log("pay " + orderInfo + " " + roleInfo);
        if (paysForTest) {
            callBack.onSuccess();
        } else {
            callBack.onFailure();
        }
    }

    public void submitRoleInfo(String roleId, String roleName, String roleLevel, String serverId, String serverName, String vipLevel) {
        log("submitRoleInfo roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " serverId=" + serverId + " serverName=" + serverName + " vipLevel=" + vipLevel);
    }

    public void appsFlyerEvent(String eventName, Map<String, Object> params) {
        log("appsFlyerEvent " + eventName + " " + params);
    }

    public void logCustomEvent(String eventName, Bundle params) {
        log("logCustomEvent " + eventName + " " + params);
    }

    public void isLog(Boolean isLog) {
        log = isLog;
    }

    public void bindUser(String channel, OnBindUserCallBack callBack) {
        if ("google".equals(channel)) {
            googleBound = !googleBound;
        } else if ("facebook".equals(channel)) {
            facebookBound = !facebookBound;
        } else {
            callBack.onFailure("Unknown channel " + channel);
            return;
        }
        callBack.onSuccess(channel);
    }

    public void getBindUserInfo(OnUserBindInfoCallBack callBack) {
        callBack.userBindInfo(googleBound, facebookBound);
    }

    public void queryProducts(List<String> productIds, OnQueryProductsCallBack callBack) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails skuDetails : store) {
            if (productIds.contains(skuDetails.getSku())) {
                found.add(skuDetails);
            }
        }
        callBack.onResult(found);
    }

    public void setGooglePreRegisterListener(OnGooglePreRegisterCallBack callBack) {
        if (preRegisteredForTest) {
            callBack.onCheckSuccess();
        }
    }

    public String getCountryInfo() {
        return Locale.getDefault().getCountry();
    }

    public String getDeviceId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
