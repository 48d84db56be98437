/*
 * PaintView event-up listener that holds a HandwritingPopup; onEventUp has an empty body, so the
 * event has no effect here.
 */
package app.hangul.ui;

import com.dalvivio.cocosandroid.hangul.HandwritingPopup;
import com.dalvivio.cocosandroid.hangul.PaintView;

public class PopupPaintListener implements PaintView.EventUpListener {
    public final HandwritingPopup popup;

    public PopupPaintListener(HandwritingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onEventUp() {

    }
}
