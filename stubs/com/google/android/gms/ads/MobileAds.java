/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): only the members this app calls,
 * written from its callers. No network: the rewarded video ad loads at once and rewards when shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * New each call; the SDK's is a singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
