/*
 * Plays the example word of the letter chart popup's letter through the fragment's shared sound
 * player.
 */
package app.hangul.ui;

import android.view.View;
import app.model.PracticeItem;

/**
 * Example button of the letter chart's popup: plays the letter's example word.
 */
public class LetterExampleClickListener implements View.OnClickListener {
    public final LetterContentFragment fragment;
    public final PracticeItem letterModel;

    public LetterExampleClickListener(LetterContentFragment fragment, int position, String letter, PracticeItem letterModel) {
        this.fragment = fragment;
        this.letterModel = letterModel;
    }

    @Override
    public void onClick(View v) {
        // getFirstAudio names the asset handed to playAsset, the same item field that
        // SpeakClickListener plays.
        fragment.soundPlayer.playAsset(fragment.requireContext(), letterModel.getFirstAudio());
    }
}
