/*
 * Wraps the popup_handwriting layout in a popup that holds a drawing pad and a clear button. The
 * constructor sets the content view first, because both findViewById calls search that view. It
 * then resets the pad and attaches listeners that receive the popup itself. Dismissing the popup
 * clears the pad, so the next showing starts blank.
 */
package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dalvivio.cocosandroid.R;

import app.hangul.ui.PopupClearClickListener;
import app.hangul.ui.PopupPaintListener;

import razerdp.basepopup.BasePopupWindow;

public class HandwritingPopup extends BasePopupWindow {
    public PaintView handwritingview;
    public Button clearButton;

    public HandwritingPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());

        Log.i("HandwritingPopup", "HandwritingPopup");

        handwritingview = this.findViewById(R.id.handwriting_pad);
        handwritingview.resetCanvas();

        PopupPaintListener popuppaintListener = new PopupPaintListener(this);
        handwritingview.setEventUpListener(popuppaintListener);

        clearButton = this.findViewById(R.id.handwriting_clear);
        PopupClearClickListener popupclearClickListener = new PopupClearClickListener(this);
        clearButton.setOnClickListener(popupclearClickListener);

    }

    public View onCreateContentView() {
        Log.i("HandwritingPopup","onCreateContentView");
        return createPopupById(R.layout.popup_handwriting);
    }

    @Override
    public void onDismiss() {
        // Runs before the base class's dismiss handling. It relies on the constructor having
        // assigned handwritingview.
        handwritingview.clearCanvas();
        super.onDismiss();
    }

}
