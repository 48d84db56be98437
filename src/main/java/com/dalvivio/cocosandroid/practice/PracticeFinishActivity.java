/*
 * Ends a practice run: the home button is wired to FinishButtonListener, and showAd runs only when
 * sp reports the user is not ad-free.
 */
package com.dalvivio.cocosandroid.practice;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;

import app.practice.listeners.FinishButtonListener;
import app.util.LifeCounter;

public class PracticeFinishActivity extends BaseActivity {

    public Button homeButton;
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //設定 layout
        setContentView(R.layout.activity_practice_finish);

        homeButton = (Button) findViewById(R.id.home_button);
        homeButton.setOnClickListener(new FinishButtonListener(this));
        if (!sp.isAdFree()) {
            showAd(this);
        }
    }
    /**
     * Its body is empty, so calling it has no visible effect.
     */
    public final void showAd(Context context) {

    }

    public LifeCounter getPreferences() {
        return sp;
    }
}
