/*
 * Closes the consonant grid's VIP dialog from its cancel button without opening the membership
 * screen.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the consonant grid's VIP dialog: closes it.
 */
public class ConsonantVipCancelListener implements DialogInterface.OnClickListener {

    public ConsonantVipCancelListener(ConsonantAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
