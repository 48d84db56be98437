/*
 * Closes the vowel grid's VIP dialog from its cancel button without opening the membership screen.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the vowel grid's VIP dialog: closes it.
 */
public class VowelVipCancelListener implements DialogInterface.OnClickListener {

    public VowelVipCancelListener(VowelAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
