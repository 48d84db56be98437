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
import d.e.b.a.a.f.b_2;
import d.e.b.a.a.f.c_2;
import d.e.b.a.a.f.d_2;
import d.e.b.a.a.h_2;

public class PracticeNoLifeActivity extends BaseActivity  implements d_2 {

    public c_2 rewardedAd;
    public Button nextButton, exitButton;
    public Button adCloseButton;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //設定 layout
        setContentView(R.layout.activity_practice_no_life);
        //取得按鈕綁定至物件

        nextButton = (Button) findViewById(R.id.home_button);
        // The field is named nextButton, but it holds the home_button view and gets the close
        // listener.
        nextButton.setOnClickListener(new NoLifeCloseListener(this));

        exitButton = (Button) findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new NoLifeVipListener(this));

        setupRewardedAd();
    }

    /**
     * Order matters here: rewardedAd and adCloseButton must both be assigned before loadAd, which
     * uses both.
     */
    public final void setupRewardedAd() {
        h_2.a(this, "ca-app-pub-0000000000000000~0000000000");
        rewardedAd = h_2.a(this);
        rewardedAd.a(this);
        //按鈕
        adCloseButton = (Button) findViewById(R.id.ad_close_button);
        adCloseButton.setOnClickListener(new NoLifeRetryListener(this));
        //重新request 廣告
        loadAd();

    }

    public final void loadAd() {
        // The button is hidden on every load. W shows it again only when rewardedAd.ka() returns
        // true.
        adCloseButton.setVisibility(View.GONE);
        rewardedAd.a("ca-app-pub-3940256099942544/5224354917", new d.e.b.a.a.c_2.a_2().a());
    }

    @Override
    public void W() {
        if(rewardedAd.ka() ){
            Log.i("PracticeNoLifeActivity","展示广告");
            adCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void C() {
        // The next load is requested before this activity finishes.
        loadAd();
        this.finish();
    }

    //獲得獎勵
    @Override
    public void a(b_2 rewardItem) {

        //獎勵生命值+1
        int currentLifeCredit = sp.getLifeCount();

        // There is no upper bound here. The restore time is cleared only when the new count is
        // exactly 5, so 4 to 5 clears it and 5 to 6 does not.
        sp.setLifeCount((currentLifeCredit + 1));

            if (sp.getLifeCount() == 5) {
                sp.setLifeRestoreTime("");
            }

        }


    @Override
    public void m() {

    }

    @Override
    public void E() {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void h() {

    }

    @Override
    public void i() {

    }

}
