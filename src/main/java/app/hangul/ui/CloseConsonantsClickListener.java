/*
 * Click listener that finishes the HangulConsonantsActivity it was built with, closing that screen
 * on each tap.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulConsonantsActivity;

public class CloseConsonantsClickListener implements View.OnClickListener{

    public final HangulConsonantsActivity activity;

    public CloseConsonantsClickListener(HangulConsonantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
