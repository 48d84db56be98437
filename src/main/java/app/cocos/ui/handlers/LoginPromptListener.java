/*
 * Positive-button handler for the login-required dialog built by BuyClickListener. It starts
 * LoginActivity from the owner's activity without finishing it, so the purchase screen stays
 * underneath.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivio.cocosandroid.activity.LoginActivity;

public class LoginPromptListener implements DialogInterface.OnClickListener {
    public final BuyClickListener owner;

    public LoginPromptListener(BuyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        owner.activity.startActivity(intent);
    }
}
