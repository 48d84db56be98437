/*
 * Plays a letter's optional audio through the detail activity's audioPlayer on click; when
 * getOptionalAudio returns null, the click does nothing.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.model.PracticeItem;

public class OptionalAudioClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;
    public final PracticeItem letter;

    public OptionalAudioClickListener(HangulVowelConsonantsDetailActivity activity, PracticeItem letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override public void onClick(View v) {
        if (letter.getOptionalAudio() != null) {
            activity.audioPlayer.playAsset(activity, letter.getOptionalAudio());
        }
    }
}
