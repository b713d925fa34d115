package com.elrania.adtigergame.listener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears the store's details of the asked products.
 */
public interface OnQueryProductsCallBack {
    void onResult(List<SkuDetails> skuDetailsList);
}
