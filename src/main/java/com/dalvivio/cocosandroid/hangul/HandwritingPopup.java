package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.hangul.ui.PopupClearClickListener;
import app.hangul.ui.PopupPaintListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup around a drawing canvas. The canvas is reset when the popup is built and cleared when it
 * is dismissed, so each showing starts blank.
 */
public class HandwritingPopup extends BasePopupWindow {
    public PaintView handwritingview;
    public Button resetquick;

    public HandwritingPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());

        Log.i("HandwritingPopup", "HandwritingPopup");

        // The lookup relies on the content view from onCreateContentView already being in place
        // once the super constructor returns.
        handwritingview = (PaintView) this.findViewById(2131296411);
        handwritingview.resetCanvas();

        PopupPaintListener popuppaintListener = new PopupPaintListener(this);
        handwritingview.setEventUpListener(popuppaintListener);

        resetquick = (Button)this.findViewById(2131296351);
        PopupClearClickListener popupclearClickListener = new PopupClearClickListener(this);
        resetquick.setOnClickListener(popupclearClickListener);

    }

    public View onCreateContentView() {
        Log.i("HandwritingPopup","onCreateContentView");
        return createPopupById(2131492976);
    }

    @Override
    public void onDismiss() {
        // Clearing here means a reopened popup never shows the previous drawing.
        handwritingview.clearCanvas();
        super.onDismiss();
    }

}
