/*
 * Positive-button listener for the purchase-success dialog. It starts a new MainActivity with the
 * handler's VipMembershipActivity as context, adds no intent flags, and does not finish the
 * current screen.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivio.cocosandroid.MainActivity;

public class RestartMainListener implements DialogInterface.OnClickListener {
    public final PayResultHandler handler;

    public RestartMainListener(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent restartIntent = new Intent(handler.activity, MainActivity.class);
        handler.activity.startActivity(restartIntent);
    }
}
