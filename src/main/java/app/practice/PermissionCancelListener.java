/*
 * Closes a PhrasesFragment dialog when its negative button is pressed.
 */
package app.practice;

import android.content.DialogInterface;

/**
 * Negative button of a PhrasesFragment dialog: closes the dialog.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment fragment;

    public PermissionCancelListener(PhrasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
