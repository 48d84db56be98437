/*
 * Plays the letter's second audio asset through the detail activity's audioPlayer on click,
 * reading the asset name from getSecondAudio each time the view is tapped.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.model.PracticeItem;

public class LetterSecondClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;
    public final PracticeItem letter;

    public LetterSecondClickListener(HangulVowelConsonantsDetailActivity activity,PracticeItem letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        this.activity.audioPlayer.playAsset(this.activity, this.letter.getSecondAudio());
    }
}
