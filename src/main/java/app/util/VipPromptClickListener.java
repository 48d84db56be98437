/*
 * Dialog button handler that dismisses the dialog and then starts the VIP membership screen from
 * the context given at construction. The button index is ignored, so any button it is attached to
 * behaves the same.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

public final class VipPromptClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public VipPromptClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(context, VipMembershipActivity.class);
        context.startActivity(intent);
    }
}
