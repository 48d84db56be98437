/*
 * Positive-button handler for the upgrade dialog in SecondLetterFragment: it dismisses the dialog
 * first, then starts VipMembershipActivity from the fragment's context. requireContext throws if
 * the fragment is no longer attached.
 */
package app.hangul.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

public class VipUpgradeListener implements DialogInterface.OnClickListener {
    public final SecondLetterFragment fragment;

    public VipUpgradeListener(SecondLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.requireContext(), VipMembershipActivity.class);
        fragment.startActivity(intent);
    }
}
