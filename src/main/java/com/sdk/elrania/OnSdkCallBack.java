/*
 * Receives queryProducts results: a map from product id to price, plus one currency code.
 */
package com.sdk.elrania;

import java.util.Map;

public interface OnSdkCallBack {
    void onQueryProductsResult(Map<String, String> productInfoMap, String priceCurrencyCode);
}
