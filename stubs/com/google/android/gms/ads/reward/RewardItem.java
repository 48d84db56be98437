/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): the reward handed to the listener;
 * the app reads none of its members.
 */
package com.google.android.gms.ads.reward;

/**
 * Lacks getType and getAmount, which the real interface has.
 */
public interface RewardItem {
}
