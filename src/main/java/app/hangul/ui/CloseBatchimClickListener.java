/*
 * Click listener that finishes the HangulBatchimActivity it was built with, closing that screen on
 * each tap.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulBatchimActivity;

public class CloseBatchimClickListener implements View.OnClickListener {
    public final HangulBatchimActivity activity;

    public CloseBatchimClickListener(HangulBatchimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
