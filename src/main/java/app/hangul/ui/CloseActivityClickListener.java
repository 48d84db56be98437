/*
 * Click listener that closes the HangulVowelsActivity it was built with by calling finish() on it
 * whenever the clicked view fires.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelsActivity;

/**
 * Finishes the activity when clicked.
 */
public class CloseActivityClickListener implements View.OnClickListener {

    public final HangulVowelsActivity activity;

    public CloseActivityClickListener(HangulVowelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
