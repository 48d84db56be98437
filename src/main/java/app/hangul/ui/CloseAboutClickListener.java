/*
 * Click listener that finishes the AboutHangulDetailActivity it was built with, closing that
 * screen on each tap.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.AboutHangulDetailActivity;

public class CloseAboutClickListener implements View.OnClickListener{
    public final AboutHangulDetailActivity activity;

    public CloseAboutClickListener(AboutHangulDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
