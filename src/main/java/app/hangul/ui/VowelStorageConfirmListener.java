/*
 * Opens this app's system settings page from the vowel grid's storage dialog, using the adapter's
 * context in place of a fragment's.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Settings button of the vowel grid's storage dialog: opens the app's page in the system settings, where storage can be
 * allowed.
 */
public class VowelStorageConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the context that both builds the settings intent and starts it.
     */
    public final VowelAdapter adapter;

    public VowelStorageConfirmListener(VowelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.context.startActivity(StorageSettingsClickListener.appSettingsIntent(adapter.context));
    }
}
