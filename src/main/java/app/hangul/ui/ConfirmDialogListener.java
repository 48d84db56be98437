/*
 * Sends the user from the letter chart's storage dialog to this app's system settings page,
 * reusing StorageSettingsClickListener's intent so each storage dialog opens the same screen.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Settings button of the letter chart's storage dialog: opens the app's page in the system settings, where storage can be
 * allowed.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final LetterContentFragment fragment;

    public ConfirmDialogListener(LetterContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // requireContext throws once the fragment is detached, so this works only while the
        // fragment is attached.
        fragment.startActivity(StorageSettingsClickListener.appSettingsIntent(fragment.requireContext()));
    }
}
