package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads (an ad service; the served versions lack this API): 
 * hears the reward a user earned.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
