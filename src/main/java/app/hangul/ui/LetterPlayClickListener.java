package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

public class LetterPlayClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;

    public LetterPlayClickListener(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // letters above 219 use the "two" audio variant of the shifted index
        if (this.activity.selectLetter > 219) {
            // For example, selectLetter 225 plays "korean6two", while 219 itself plays
            // "korean219".
            this.activity.audioPlayer.playAsset(this.activity, "korean" + (this.activity.selectLetter - 219) + "two");
        } else {
            this.activity.audioPlayer.playAsset(this.activity, "korean" + this.activity.selectLetter);
        }
    }
}
