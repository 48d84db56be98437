/*
 * Closes the consonant grid's storage dialog from its cancel button, whatever button index the
 * dialog reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the consonant grid's storage dialog: closes it.
 */
public class ConsonantStorageCancelListener implements DialogInterface.OnClickListener {

    public ConsonantStorageCancelListener(ConsonantAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
