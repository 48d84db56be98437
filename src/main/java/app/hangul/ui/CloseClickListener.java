/*
 * Finishes the given detail activity when the view is clicked, which closes that screen.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

public class CloseClickListener implements View.OnClickListener {
    /**
     * The screen that a click closes.
     */
    public final HangulVowelConsonantsDetailActivity activity;

    public CloseClickListener(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
