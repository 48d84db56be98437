/*
 * Replays the letter chart popup's letter: the letter string itself is the asset name handed to
 * the fragment's sound player.
 */
package app.hangul.ui;

import android.view.View;

/**
 * Sound button of the letter chart's popup: plays the letter again.
 */
public class LetterSoundClickListener implements View.OnClickListener {
    public final LetterContentFragment fragment;
    public final String letter;

    public LetterSoundClickListener(LetterContentFragment fragment, String letter) {
        this.fragment = fragment;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts playback again with the same stored letter.
        fragment.soundPlayer.playAsset(fragment.requireContext(), letter);
    }
}
