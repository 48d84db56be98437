/*
 * Offers a user with no lives a rewarded video ad that adds one life when the reward is granted.
 * onCreate wires the home and exit buttons, then setupRewardedAd creates the ad, registers this
 * activity as its listener and requests the first ad. The ad button is hidden during each load and
 * appears once the ad reports it is loaded. Closing the ad requests another one and finishes the
 * activity.
 */
package com.dalvivio.cocosandroid.practice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;

import app.practice.listeners.NoLifeCloseListener;
import app.practice.listeners.NoLifeRetryListener;
import app.practice.listeners.NoLifeVipListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class PracticeNoLifeActivity extends BaseActivity  implements RewardedVideoAdListener {

    public RewardedVideoAd rewardedAd;
    public Button homeButton, exitButton;
    public Button adCloseButton;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //設定 layout
        setContentView(R.layout.activity_practice_no_life);
        //取得按鈕綁定至物件

        homeButton = (Button) findViewById(R.id.home_button);
        homeButton.setOnClickListener(new NoLifeCloseListener(this));

        exitButton = (Button) findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new NoLifeVipListener(this));

        setupRewardedAd();
    }

    public final void setupRewardedAd() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so the loaded and failed callbacks reach this
        // activity.
        rewardedAd.setRewardedVideoAdListener(this);
        //按鈕
        adCloseButton = (Button) findViewById(R.id.ad_close_button);
        // The button is looked up just above and must exist before loadAd runs, because loadAd
        // hides it at once.
        adCloseButton.setOnClickListener(new NoLifeRetryListener(this));
        //重新request 廣告
        loadAd();

    }

    public RewardedVideoAd getRewardedAd() {
        return rewardedAd;
    }

    public final void loadAd() {
        // The button is hidden on every load. onRewardedVideoAdLoaded shows it again only when
        // rewardedAd.isLoaded() returns true.
        adCloseButton.setVisibility(View.GONE);
        rewardedAd.loadAd("ca-app-pub-3940256099942544/5224354917", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if(rewardedAd.isLoaded() ){
            Log.i("PracticeNoLifeActivity","展示广告");
            adCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A new request is made first, which hides the ad button again, and then the activity
        // closes.
        loadAd();
        this.finish();
    }

    //獲得獎勵
    @Override
    public void onRewarded(RewardItem rewardItem) {

        //獎勵生命值+1
        int currentLifeCredit = sp.getLifeCount();

        sp.setLifeCount((currentLifeCredit + 1));

            // Only an exact count of 5 after adding clears the restore time: 4 becomes 5 and
            // clears it, while 5 becomes 6 and keeps it.
            if (sp.getLifeCount() == 5) {
                sp.setLifeRestoreTime("");
            }

        }


    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
