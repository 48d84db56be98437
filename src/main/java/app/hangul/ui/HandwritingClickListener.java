/*
 * Opens a new HandwritingPopup for the detail activity on every click; each tap builds a fresh
 * popup rather than reusing an earlier one.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HandwritingPopup;
import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

public class HandwritingClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;

    public HandwritingClickListener(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new HandwritingPopup(this.activity).showPopupWindow();
    }
}
