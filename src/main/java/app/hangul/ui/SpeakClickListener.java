/*
 * Plays the example word of the second chart popup's letter through the fragment's shared sound
 * player.
 */
package app.hangul.ui;

import android.view.View;
import app.model.PracticeItem;

/**
 * Speak button of the second chart's popup: plays the letter's example word.
 */
public class SpeakClickListener implements View.OnClickListener {
    public final SecondLetterFragment fragment;
    public final PracticeItem letterModel;

    public SpeakClickListener(SecondLetterFragment fragment, int index, String filename, PracticeItem letterModel) {
        this.fragment = fragment;
        this.letterModel = letterModel;
    }

    @Override
    public void onClick(View v) {
        // getFirstAudio names the asset, the same item field that LetterExampleClickListener plays
        // on the first chart.
        fragment.soundPlayer.playAsset(fragment.requireContext(), letterModel.getFirstAudio());
    }
}
