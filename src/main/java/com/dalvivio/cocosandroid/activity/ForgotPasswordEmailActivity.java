/*
 * Two steps share the same email box. sendResetEmail posts the trimmed email, signed with a fresh
 * 16-character nonce, to the reset endpoint, and the reply goes to ForgotEmailHandler.
 * showResetDialog then collects the new password twice and hands it, with the email and the code,
 * to ResetPasswordListener. The loading dialog is shown before the request is sent.
 */
package com.dalvivio.cocosandroid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import java.util.TreeMap;

import app.cocos.ui.handlers.ForgotEmailHandler;
import app.cocos.ui.handlers.ResetPasswordListener;
import app.cocos.ui.handlers.ShowKeyboardTask;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

/**
 * Password recovery: sends a reset code to the account's email, then takes the code and a new
 * password.
 */
public class ForgotPasswordEmailActivity extends BaseActivity {

    public EditText emailInput;
    public EditText codeInput;
    public Handler resultHandler;

    public static void setResultHandler(ForgotPasswordEmailActivity activity, Handler handler) {
        activity.resultHandler = handler;
    }

    public static Handler getResultHandler(ForgotPasswordEmailActivity activity) {
        return activity.resultHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_email);
        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.reset_password);
        findViewById(R.id.rl_close_portrait).setOnClickListener(v -> finish());
        emailInput = findViewById(R.id.et_forgot_email);
        codeInput = findViewById(R.id.et_reset_code);
        findViewById(R.id.btn_send_code).setOnClickListener(v -> sendResetEmail());
        findViewById(R.id.btn_reset_password).setOnClickListener(v -> showResetDialog());
        // Posted on the view with a 200 ms delay rather than run at once, so the keyboard request
        // comes after the screen is laid out.
        emailInput.postDelayed(new ShowKeyboardTask(this, emailInput), 200);
    }

    public final void sendResetEmail() {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Trimmed so that stray spaces from typing are neither sent nor signed.
        params.put("email", emailInput.getText().toString().trim());
        // 16 characters, matching the key length AesCipher expects for a reply.
        String nonce = NonceGenerator.generate(16);
        try {
            // Shown before the request goes out; the dialog can't be canceled by the user, so it
            // stays until code dismisses it.
            loadingDialog.show();
            NetworkUtil.postRequest(RequestSigner.sign(params, nonce),
                    NetworkUtil.connectURL() + "/chaojia_ssm_app/appuser/forgotPasswordEmail.do", new ForgotEmailHandler(this, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showResetDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_password, null);
        // The shared password layout also has a current-password field, which a reset does not
        // use.
        view.findViewById(R.id.current_pass).setVisibility(View.GONE);
        // The email and the code are read once, when the dialog is built, so edits made to those
        // boxes while it is open are not used.
        new AlertDialog.Builder(this)
                .setTitle(R.string.reset_password)
                .setView(view)
                .setPositiveButton(R.string.confirm, new ResetPasswordListener(this, view.findViewById(R.id.change_pass),
                        view.findViewById(R.id.change_pass_again), emailInput.getText().toString().trim(),
                        codeInput.getText().toString().trim(), this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
