/*
 * Settings screen holding one speed seek bar, initialised from the inherited sp LifeCounter.
 * Changes are handled by SpeedSeekListener, and the back row is handled by CloseClickListener;
 * both receive this activity. The two static accessors let outside classes reach the same sp
 * object.
 */
package com.dalvivio.cocosandroid.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.xw.repo.BubbleSeekBar;

import app.practice.CloseClickListener;
import app.practice.SpeedSeekListener;
import app.util.LifeCounter;

/**
 * Edits the reference-phrase speed. The seek bar starts from the LifeCounter's getPronunciationSpeed(),
 * the value the practice screen applies to phrase audio.
 */
public class DailyPhrasesPronunciationSettingsActivity extends BaseActivity {

    public BubbleSeekBar speedSeekBar;

    /**
     * Both accessors return the same inherited sp field and add no behaviour of their own.
     */
    public static LifeCounter getSettings(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static LifeCounter fetchSettings(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_phrases_pronunciation_settings);

        TextView lessonName = findViewById(R.id.tv_title);
        lessonName.setText(R.string.track_settings);

        RelativeLayout rBack = findViewById(R.id.r_back);
        rBack.setOnClickListener(new CloseClickListener(this));

        this.speedSeekBar = findViewById(R.id.sb_pronounce_speed);
        Log.i("DailyPhrasesPronunciationSettingsActivity", "sp.getPronunciationSpeed()1: " + this.sp.getPronunciationSpeed());
        // The listener is attached only after setProgress, so it is not yet registered when the
        // initial value is applied.
        this.speedSeekBar.setProgress(this.sp.getPronunciationSpeed());
        this.speedSeekBar.setOnProgressChangedListener(new SpeedSeekListener(this));
    }
}
