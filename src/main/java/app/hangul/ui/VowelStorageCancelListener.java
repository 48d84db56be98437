/*
 * Closes the vowel grid's storage dialog from its cancel button, whatever button index the dialog
 * reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the vowel grid's storage dialog: closes it.
 */
public class VowelStorageCancelListener implements DialogInterface.OnClickListener {

    public VowelStorageCancelListener(VowelAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
