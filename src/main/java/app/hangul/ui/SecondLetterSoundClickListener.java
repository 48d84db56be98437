/*
 * Replays the second chart popup's letter, handing the stored filename as the asset name to the
 * fragment's sound player on every tap.
 */
package app.hangul.ui;

import android.view.View;

/**
 * Sound button (popup_detail) of the second chart's popup: plays the letter again.
 */
public class SecondLetterSoundClickListener implements View.OnClickListener {
    public final SecondLetterFragment fragment;
    /**
     * An asset name, not a letter id.
     */
    public final String filename;

    public SecondLetterSoundClickListener(SecondLetterFragment fragment, String filename) {
        this.fragment = fragment;
        this.filename = filename;
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.playAsset(fragment.requireContext(), filename);
    }
}
