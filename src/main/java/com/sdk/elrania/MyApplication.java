package com.sdk.elrania;

import android.app.Application;

import com.elrania.adtigeradsdk.ElraNiaAd;
import com.elrania.adtigeradsdk.ElraNiaApplication;
import com.elrania.adtigeradsdk.AppOpenManager;

/**
 * Runs before any activity, so ad services are ready before ElraniaGameSdk is constructed.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        // The base class must run first.
        super.onCreate();
        // 初始化
        ElraNiaApplication.getInstance().init(this);
        // 初始化开屏广告
        AppOpenManager.getInstance().init(this, "ca-app-pub-3940256099942544/3419835294");
        // 初始化监听服务
        ElraNiaAd.getInstance().initAdmobListener(this, false);
    }
}
