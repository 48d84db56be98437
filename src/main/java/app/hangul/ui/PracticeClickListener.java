/*
 * Builds a new HandwritingPopup from the fragment's context on each tap and shows it; nothing
 * about the tapped letter reaches the pad.
 */
package app.hangul.ui;

import android.view.View;
import com.dalvivio.cocosandroid.hangul.HandwritingPopup;
import app.model.PracticeItem;

/**
 * Practice button of the second chart's popup: opens the handwriting pad.
 */
public class PracticeClickListener implements View.OnClickListener {
    public final SecondLetterFragment fragment;

    public PracticeClickListener(SecondLetterFragment fragment, int index, String filename, PracticeItem letterModel) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws once the fragment is detached.
        new HandwritingPopup(fragment.requireContext()).showPopupWindow();
    }
}
