/*
 * Callbacks for a banner's load, click, open and close events; onLoadSuccess passes the loaded
 * AdView itself to the game.
 */
package com.elrania.adtigeradsdk.listener;

import com.google.android.gms.ads.AdView;

/**
 * Banner events, handed in by the game through ElraNiaAd.setBannerListener.
 */
public interface OnBannerListener {
    void onLoadSuccess(AdView adView);

    void onAdFailedToLoad(String error);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
