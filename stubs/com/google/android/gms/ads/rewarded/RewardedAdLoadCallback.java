package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * hears how the load of a rewarded ad ended.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
