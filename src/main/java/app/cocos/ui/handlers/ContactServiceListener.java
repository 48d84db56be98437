/*
 * Click handler for a payment-failure dialog button that starts ShadowFeedbackActivity from the
 * activity held by its PayResultHandler.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanex.lib.ShadowFeedbackActivity;

/**
 * "Contact support" on a failed payment: opens the support contact screen.
 */
public class ContactServiceListener implements DialogInterface.OnClickListener {
    public final PayResultHandler handler;

    public ContactServiceListener(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Which button was pressed (i) is ignored, so every button this listener is attached to
        // opens the same screen.
        handler.activity.startActivity(new Intent(handler.activity, ShadowFeedbackActivity.class));
    }
}
