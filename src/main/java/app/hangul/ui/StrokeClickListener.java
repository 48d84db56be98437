/*
 * Shows a new HandwritingPopup on each tap of a batchim row's stroke button, built from the detail
 * adapter's context.
 */
package app.hangul.ui;

import android.view.View;
import com.dalvivio.cocosandroid.hangul.HandwritingPopup;
import app.model.PracticeItem;

/**
 * Stroke button of a batchim row: opens the handwriting pad to practise writing the letter.
 */
public class StrokeClickListener implements View.OnClickListener {
    public final AboutHangulDetailAdapter adapter;

    public StrokeClickListener(AboutHangulDetailAdapter adapter, PracticeItem letter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row's letter is not passed on, so every row opens the same pad.
        new HandwritingPopup(AboutHangulDetailAdapter.getContext(adapter)).showPopupWindow();
    }
}
