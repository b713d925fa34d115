/*
 * Wraps the ElraNiaGame and ElraNiaAd singletons behind static methods so callers can log in, pay,
 * share, bind accounts, log analytics events, query product prices, show ads and request an in-app
 * review. Constructing an instance stores the Activity in the static mainActivity, starts ad and
 * game initialization, and records the init outcome in initState. Static methods that touch
 * mainActivity therefore need the constructor to have run first. Results come back asynchronously
 * through callbacks, either supplied by the caller or anonymous ones that only log. Ad calls are
 * posted to that Activity's UI thread.
 */
package com.sdk.elrania;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.elrania.adtigeradsdk.ElraNiaAd;
import com.elrania.adtigeradsdk.listener.OnInterstitialListener;
import com.elrania.adtigeradsdk.listener.OnRewardedListener;
import com.elrania.adtigergame.api.ElraNiaGame;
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
import com.android.billingclient.api.SkuDetails;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.RuntimeExecutionException;
import com.google.android.play.core.tasks.Task;
import com.unity3d.player.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance also serves as a login callback whose three handlers only log, so it can be passed
 * to login, freeLogin or googleLogin.
 */
public class ElraniaGameSdk implements OnLoginCallBack {
    private static final String TAG = "ElraNiaGameDemo";
    private static final String RewardAdKey = "YOUR_REWARDED_AD_UNIT_ID";
    private static final String RewardAdKey_test = "ca-app-pub-3940256099942544/5224354917";//测试激励视频key
    private static final String InterstitialAdKey = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String InterstitialAdKey_test = "ca-app-pub-3940256099942544/1033173712";//测试插入视频key
    private static final String InitSDKKey = "YOUR_ELRANIA_INIT_KEY";
    /**
     * Shared by all static methods and set only by the constructor, so constructing a second
     * instance replaces the Activity every later call uses.
     */
    private static Activity mainActivity = null;
    private static ElraniaGameSdk elraniaGameSdk = null;
    private static OnInitCallBack m_OnInitCallBack = null;
    /**
     * Holds 0 while init is pending, 1 after success and -1 after failure; each construction
     * resets it to 0.
     */
    private static int initState = 0;
    /**
     * Filled only by the getBindUserInfo callback and read only for its log line; it stays empty
     * until that callback runs.
     */
    private static String googleBindState="";
    private static String facebookBindState="";

    public ElraniaGameSdk(Activity activity) {
        // Assigned before InitAd and sdkInit run, because both read mainActivity.
        mainActivity = activity;
        elraniaGameSdk = this;
        initState = 0;
        InitAd();
        sdkInit();
    }

    /**
     * Only one listener is held, and a later call replaces it. A listener registered after init
     * has already finished is never called, so callers can poll GetInitState instead.
     */
    public static void RegisterInitCallBack(OnInitCallBack callBack) {
        m_OnInitCallBack = callBack;
    }

    public static int GetInitState() {
        return initState;
    }

    public void sdkInit() {
        // This callback updates initState, then passes the result on to the registered
        // m_OnInitCallBack, if any.
        ElraNiaGame.getInstance().ElraNiaInit(mainActivity, InitSDKKey, new OnInitCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "初始化成功");
                initState = 1;
                if (m_OnInitCallBack != null) m_OnInitCallBack.onSuccess();
            }

            @Override
            public void onFailure() {
                Log.i(TAG, "初始化失败");
                initState = -1;
                if (m_OnInitCallBack != null) m_OnInitCallBack.onFailure();
            }
        });

        // Runs immediately after the init request, without waiting for its callback.
        ElraNiaGame.getInstance().onCreate(mainActivity);
    }

    public static void login(OnLoginCallBack callBack) {
        ElraNiaGame.getInstance().login(mainActivity, callBack);
    }

    //匿名登录
    public static void freeLogin(OnLoginCallBack callBack) {
        ElraNiaGame.getInstance().freeLogin(mainActivity, callBack);
    }

    //谷歌登录
    public static void googleLogin(OnLoginCallBack callBack) {
        ElraNiaGame.getInstance().googleLogin(mainActivity, callBack);
    }

    public static void logout() {
        ElraNiaGame.getInstance().logout(mainActivity, new OnLogoutCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "退出成功");
            }
        });
    }

    public static void shareURL() {
        ElraNiaGame.getInstance().facebookSharePost(mainActivity, "https://www.google.com", new OnShareCallBack() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(TAG, "分享成功 ----- result ==" + result);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "分享取消");
            }

            @Override
            public void onError(FacebookException e) {
                Log.i(TAG, "分享失败 FacebookException = " + e);
            }
        });
    }

    /**
     * Builds the order and role objects from fixed map keys. The price must parse as a double, so
     * a missing price key throws NullPointerException and a non-numeric one throws
     * NumberFormatException before anything is sent. Other missing keys pass null through, and the
     * SKU type is always inapp.
     */
    public static void pay(Map<String, String> map, OnPayCallBack callBack) {
        ElraNiaOrderInfo orderInfo = new ElraNiaOrderInfo();
        orderInfo.setOrderSubject(map.get("productName"));
        orderInfo.setProductOrderId(map.get("orderId"));
        orderInfo.setExtrasParams(map.get("extension1"));
        orderInfo.setGoodsId(map.get("goodsId"));
        orderInfo.setAmount(Double.parseDouble(map.get("price")));
        orderInfo.setSuggestCurrency(map.get("currency"));
        orderInfo.setSkuType("inapp");
        orderInfo.setCallbackURL("");
        ElraNiaRoleInfo userInfo = new ElraNiaRoleInfo();
        userInfo.setRoleId(map.get("playerId"));
        userInfo.setRoleLevel(map.get("roleLevel"));
        userInfo.setVipLevel(map.get("vipLevel"));

        ElraNiaGame.getInstance().pay(mainActivity, orderInfo, userInfo, callBack);

    }

    public static void shareBitmap() {
        // Decodes the bundled apple_login drawable on every call before sharing it; the share
        // outcome is only logged.
        Bitmap bitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.apple_login);
        ElraNiaGame.getInstance().facebookShareBitmap(mainActivity, bitmap, new OnShareCallBack() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(TAG, "分享成功 ----- result ==" + result);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "分享取消");
            }

            @Override
            public void onError(FacebookException e) {
                Log.i(TAG, "分享失败 FacebookException = " + e);
            }
        });
    }

    /**
     * Expects the map to be keyed by the Chinese labels for role ID, role name, role level, server
     * ID, server name and VIP level, in that argument order; an absent key passes null in its
     * position.
     */
    public static void submitRoleInfo(Map<String, String> map) {
        ElraNiaGame.getInstance().submitRoleInfo(map.get("角色ID"), map.get("角色名称"), map.get("角色等级"), map.get("服务器ID"), map.get("服务器名称"), map.get("VIP等级"));
    }

    public static void submitAFEvent(String eventName, Map<String, Object> params) {
        ElraNiaGame.getInstance().appsFlyerEvent(eventName, params);
    }

    /**
     * Turns a JSON object string into a map, for example {"level":3,"mode":"pvp"} gives level→3 as
     * an Integer and mode→"pvp". Values keep their JSON types, so nested objects stay JSONObject.
     * Malformed JSON only prints a stack trace, and no event is sent.
     */
    public static void submitAFEvent(String eventName, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            Map<String, Object> paramsMap = new HashMap<>();
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                paramsMap.put(key, obj.get(key));
            }
            submitAFEvent(eventName, paramsMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event goes to logCustomEvent as a Bundle of strings. Except for start_play and
     * end_play, the same pairs are also forwarded to submitAFEvent. A null map sends the event
     * with no parameters to both.
     */
    public static void submitFirebaseEvent(String eventName, Map<String, String> params) {
        Map<String, Object> afParams = new HashMap<>();
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
                afParams.put(entry.getKey(), entry.getValue());
            }
        }
        ElraNiaGame.getInstance().logCustomEvent(eventName, bundle);
        if (!"start_play".equals(eventName) && !"end_play".equals(eventName)) {
            submitAFEvent(eventName, afParams);
        }
    }

    //是否打印日志
    public static void isLog(Boolean isLog) {
        ElraNiaGame.getInstance().isLog(isLog);
    }

    //渠道绑定
    public static void bindUser_google() {
        // The outcome is only logged, and the same text covers both bind and unbind.
        ElraNiaGame.getInstance().bindUser("google", new OnBindUserCallBack() {
            @Override
            public void onSuccess(String msg) {
                Log.i(TAG, "绑定/解绑成功");
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "绑定/解绑失败");
            }
        });
    }

    //渠道绑定
    public static void bindUser_facebook() {
        ElraNiaGame.getInstance().bindUser("facebook", new OnBindUserCallBack() {
            @Override
            public void onSuccess(String msg) {
                Log.i(TAG, "绑定/解绑成功");
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "绑定/解绑失败");
            }
        });
    }

    //查询渠道
    public static void getBindUserInfo() {
        // Stores readable bind labels in the static fields and logs them joined by an apostrophe;
        // nothing is returned to the caller.
        ElraNiaGame.getInstance().getBindUserInfo(new OnUserBindInfoCallBack() {
            @Override
            public void userBindInfo(boolean google, boolean facebook) {
                if (google) {
                    googleBindState="Google已绑定";
                } else {
                    googleBindState="Google未绑定";
                }

                if (facebook) {
                    facebookBindState="Facebook已绑定";
                } else {
                    facebookBindState="Facebook未绑定";
                }
                Log.i(TAG,googleBindState+"'"+facebookBindState);
            }
        });
    }

    /**
     * 查询商品信息
     */
    public static void queryProducts(OnSdkCallBack callBack) {
        // A new SdkContent is built on each call, so the full fixed product id list is requested
        // every time.
        SdkContent content = new SdkContent();
        for (String productId:content.productIds) {
            Log.i(TAG, "商品ID:" + productId);
        }

        ElraNiaGame.getInstance().queryProducts(content.productIds,new OnQueryProductsCallBack() {
            @Override
            public void onResult(List<SkuDetails> skuDetailsList) {
                Map<String, String> productInfoMap = new HashMap<>();
                String priceCurrencyCode = null;
                for (SkuDetails skuDetails : skuDetailsList) {
                    String productId = skuDetails.getSku();
                    // Only ASCII letters are stripped, so US$0.99 becomes $0.99, and symbols,
                    // digits and separators stay.
                    String productPrice = skuDetails.getPrice().replaceAll("[a-zA-Z]", "");
                    // The currency code is taken from the first SKU only and reported for all of
                    // them. An empty result leaves it null and the map empty.
                    if (priceCurrencyCode == null)
                        priceCurrencyCode = skuDetails.getPriceCurrencyCode();
                    Log.i(TAG, "商品ID = " + productId + "'商品价格 = " + productPrice);
                    // If a SKU id repeats, the first price is kept.
                    if (!productInfoMap.containsKey(productId)) {
                        productInfoMap.put(productId, productPrice);
                    }
                }
                // With a null callback the results are only logged.
                if (callBack!=null) {
                    callBack.onQueryProductsResult(productInfoMap, priceCurrencyCode);
                }
            }
        });
    }

    public void setGooglePreRegisterListener() {
        ElraNiaGame.getInstance().setGooglePreRegisterListener(new OnGooglePreRegisterCallBack() {
            @Override
            public void onCheckSuccess() {
                Log.i(TAG, "预注册用户");
            }
        });
    }


    /**
     * 获取国家信息
     */
    public static String getCountryInfo() {
        return ElraNiaGame.getInstance().getCountryInfo();
    }

    /**
     * 获取设备Id
     */
    public static String getDeviceId() {
        return  ElraNiaGame.getInstance().getDeviceId(mainActivity);
    }

    @Override
    public void onSuccess(playerInfo playerInfo) {

        Log.i(TAG, "登录成功：" + "uid = " + playerInfo.getUid());
    }

    @Override
    public void onFailure() {
        Log.i(TAG, "登录失败");
    }

    @Override
    public void onCancel() {
        Log.i(TAG, "登录取消");
    }

    /**
     * 广告功能
     */
    public static void InitAd(){
        ElraNiaAd.getInstance().initAd(mainActivity);
    }
    public static void loadRewarded(Activity activity, String placement) {
        // Posted to mainActivity's UI thread so this may be called from any thread; the fixed
        // rewarded ad key is used.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                ElraNiaAd.getInstance().loadRewarded(mainActivity, RewardAdKey);

            }
        });
    }
    public static void loadInterstitial(Activity activity, String placement) {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                ElraNiaAd.getInstance().loadAdInterstitial(mainActivity, InterstitialAdKey);
            }
        });
    }
    public static void showInterstitial(String EventPos) {
        // Also posted to the UI thread; EventPos goes to the ad SDK unchanged.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                ElraNiaAd.getInstance().showInterstitial(mainActivity,EventPos);
            }
        });
    }

    public static void showRewarded(String EventPos) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElraNiaAd.getInstance().showRewarded(EventPos);
            }
        });
    }

    /**
     * Both listeners are replaced together on every call.
     */
    public static void setListener(OnRewardedListener onRewardedListener, OnInterstitialListener onInterstitialListener) {
        ElraNiaAd.getInstance().setOnRewardedListener(onRewardedListener);
        ElraNiaAd.getInstance().setOnInterstitialListener(onInterstitialListener);
    }

    /**
     * Requests review info asynchronously. On success it reports true to OnReviewRequestResult
     * before launching the flow, then calls OnReviewComplete(true) when the launch task completes,
     * whatever that task's result. On failure only OnReviewRequestResult(false) is called, so
     * OnReviewComplete never fires.
     */
    public static void showReview(OnReviewCallBack reviewCallBack) {
        Log.i(TAG, "ShowReview: 请求显示评论");
        ReviewManager manager = ReviewManagerFactory.create(mainActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                reviewCallBack.OnReviewRequestResult(true);
                Log.i(TAG, "ShowReview: 显示评论");
                Task<Void> flow = manager.launchReviewFlow(mainActivity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Log.i(TAG, "ShowReview: 显示评论完成");
                    reviewCallBack.OnReviewComplete(true);
                });
            } else {
                // Only a RuntimeExecutionException carries an error code; other failures log -1.
                Exception e = task.getException();
                int reviewErrorCode = e instanceof RuntimeExecutionException ? ((RuntimeExecutionException) e).getErrorCode() : -1;
                reviewCallBack.OnReviewRequestResult(false);
                Log.i(TAG, "ShowReview: 显示评论reviewErrorCode:" + reviewErrorCode);
            }
        });
    }


}
