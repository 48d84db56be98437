/*
 * On each click, calls drawGrid on the handwritingview of the HandwritingPopup it was built with.
 */
package app.hangul.ui;

import android.view.View;

import com.dalvivio.cocosandroid.hangul.HandwritingPopup;

public class PopupClearClickListener implements View.OnClickListener{
    public final HandwritingPopup popup;

    public PopupClearClickListener(HandwritingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.handwritingview.drawGrid();
    }
}
