package com.sdk.elrania;

/**
 * Callbacks fired by ElraniaGameSdk.showReview, with the request result first.
 */
public interface OnReviewCallBack {
    void OnReviewRequestResult(boolean result);
    void OnReviewComplete(boolean result);
}
