/*
 * Closes the Hangul home's storage dialog from its cancel button, whatever button index the dialog
 * reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the Hangul home's storage dialog: closes it.
 */
public class StorageCancelClickListener implements DialogInterface.OnClickListener {

    public StorageCancelClickListener(HangulContentFragment owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
