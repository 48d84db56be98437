/*
 * Plays the name of the letter chart popup's letter through the fragment's sound player.
 */
package app.hangul.ui;

import android.view.View;
import app.model.PracticeItem;

/**
 * Spell button of the letter chart's popup: plays the letter's name, when it has one.
 */
public class LetterSpellClickListener implements View.OnClickListener {
    public final LetterContentFragment fragment;
    public final PracticeItem letterModel;

    public LetterSpellClickListener(LetterContentFragment fragment, int position, String letter, PracticeItem letterModel) {
        this.fragment = fragment;
        this.letterModel = letterModel;
    }

    @Override
    public void onClick(View v) {
        // A letter without optional audio makes the button do nothing, so playAsset is never
        // handed null.
        if (letterModel.getOptionalAudio() != null) {
            fragment.soundPlayer.playAsset(fragment.requireContext(), letterModel.getOptionalAudio());
        }
    }
}
