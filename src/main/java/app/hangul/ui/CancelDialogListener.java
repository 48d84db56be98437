/*
 * Closes the letter chart's storage dialog from its cancel button, whatever button index the
 * dialog reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the letter chart's storage dialog: closes it.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(LetterContentFragment owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
