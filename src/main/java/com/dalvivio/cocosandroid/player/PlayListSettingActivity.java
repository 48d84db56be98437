/*
 * Settings screen for list playback. It has a speed seek bar seeded from the inherited sp
 * LifeCounter's getPlaySpeed(), the value the practice screen applies when replaying WAV
 * recordings, and an auto-play switch seeded from isAutoPlay(). Seek-bar changes go to
 * PlayListSpeedListener, switch changes to PlayListCheckedListener, and the back row to
 * PlayListCloseListener, each given this activity.
 */
package com.dalvivio.cocosandroid.player;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.xw.repo.BubbleSeekBar;

import app.practice.PlayListCheckedListener;
import app.practice.PlayListCloseListener;
import app.practice.PlayListSpeedListener;
import app.util.LifeCounter;

public class PlayListSettingActivity extends BaseActivity {

    public BubbleSeekBar speedSeekBar;
    public Switch autoPlaySwitch;

    /**
     * All four static accessors return the same inherited sp field.
     */
    public static LifeCounter getSettings(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static LifeCounter fetchSettings(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static LifeCounter obtainSettings(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static LifeCounter accessSettings(PlayListSettingActivity activity) {
        return activity.sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_phrases_list_translation_settings);

        TextView lessonName = findViewById(R.id.tv_title);
        lessonName.setText(R.string.track_settings);

        RelativeLayout rBack = findViewById(R.id.r_back);
        rBack.setOnClickListener(new PlayListCloseListener(this));

        // A missing extra yields -1, which is handled like every value other than 1.
        int phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i("PlayListSettingActivity", "phrasesType:" + phrasesType);
        RelativeLayout rlAutoPlay = findViewById(R.id.rl_autoPlay);

        this.autoPlaySwitch = findViewById(R.id.autoPlaySwitch);

        // A value of 1 hides the auto-play row and leaves the switch unseeded and without a
        // listener; every other value shows it, seeded and listened to.
        if (phrasesType == 1){
            rlAutoPlay.setVisibility(View.GONE);
        }else{
            this.autoPlaySwitch.setChecked(this.sp.isAutoPlay());
            this.autoPlaySwitch.setOnCheckedChangeListener(new PlayListCheckedListener(this));
        }

        this.speedSeekBar = findViewById(R.id.sb_play_speed);
        Log.i("PlayListSettingActivity", "sp.getPlayerSpeed()1: " + this.sp.getPlaySpeed());
        // The seek bar is seeded before its listener is attached, so the initial value is set with
        // no listener registered.
        this.speedSeekBar.setProgress(this.sp.getPlaySpeed());
        this.speedSeekBar.setOnProgressChangedListener(new PlayListSpeedListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
