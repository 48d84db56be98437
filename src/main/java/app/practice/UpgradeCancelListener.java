/*
 * Dismisses the lessons' VIP dialog when its negative button is pressed.
 */
package app.practice;

import android.content.DialogInterface;

/**
 * Closes the lessons' VIP dialog.
 */
public class UpgradeCancelListener implements DialogInterface.OnClickListener {
    /**
     * Held for the dialog's owner; onClick only dismisses the dialog.
     */
    public final LessonsCatalogueFragment fragment;

    public UpgradeCancelListener(LessonsCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
