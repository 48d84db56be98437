/*
 * Registers a new account. onCreate binds the email, password and confirmation fields and makes
 * this activity the listener of the submit button, whose click runs register. register checks the
 * input, then puts the email, an MD5 of the password, a device uuid and device fields into a
 * sorted map. It signs the map with a new nonce and posts it, and a RegisterResultHandler holding
 * that nonce and the email handles the reply. The loading dialog is created in onCreate and shown
 * right before the post, and the static getLoadingDialog exposes it.
 */
package com.dalvivio.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.MD5Util;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.dalvivio.cocosandroid.util.RegexUtil;
import com.dalvivio.cocosandroid.util.SystemUtil;

import app.cocos.ui.handlers.RegisterCloseListener;
import app.cocos.ui.handlers.RegisterResultHandler;
import app.util.LoadingDialog;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 회원가입창
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public LoadingDialog loadingDialog;
    public Handler registerHandler;


    public int maxRetries = 5;

    public OkHttpClient httpClient;
    {
        // This instance initializer runs on every construction, before onCreate, and builds a
        // client with 30-second connect, read and write timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    public static LoadingDialog getLoadingDialog(RegisterActivity a) {
        // Null until onCreate of a has created the dialog.
        return a.loadingDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so any other id falls through
        // the switch and does nothing.
        switch (v.getId()) {
            case R.id.btn_register_submit:
                // Exceptions thrown by register, for example from signing or posting, are printed
                // and swallowed so the click does not crash the activity.
                try {
                    register(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Set the title for registration screen
        TextView tv_action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        tv_action_bar_title.setText(R.string.account_level_protection);

        // Handle close button
        RelativeLayout rl_close = (RelativeLayout) findViewById(R.id.rl_close_portrait);
        rl_close.setOnClickListener(new RegisterCloseListener(this));

        // Initialize input fields
        emailInput = (EditText) findViewById(R.id.et_email);
        passwordInput = (EditText) findViewById(R.id.et_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password);

        Button btn_register = (Button) findViewById(R.id.btn_register_submit);

        // Loading dialog for async operations
        loadingDialog = new LoadingDialog(this, 1);

        btn_register.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    public final void register(Context context) throws Exception {
        // Each failed check shows a short centered toast and returns before the map is built, so
        // the loading dialog is never shown for invalid input.
        String email = emailInput.getText().toString().trim();
        // Email is required
        if (TextUtils.isEmpty(email)){
            Toast toast = Toast.makeText(RegisterActivity.this, R.string.please_input_your_email_address, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Validate email format
        if (!RegexUtil.isEmail(email)){
            Toast toast = Toast.makeText(RegisterActivity.this, R.string.incorrect_email_format, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        String password = passwordInput.getText().toString().trim();
        // Both values are trimmed, so "secret1 " and "secret1" count as matching. The confirmation
        // is only compared and never sent.
        String confirmPassword = confirmPasswordInput.getText().toString().trim();
        // Password is required
        if (TextUtils.isEmpty(password)){
            Toast toast = Toast.makeText(RegisterActivity.this, R.string.please_enter_your_password, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Password length check (6-16 chars)
        if (password.length() < 6 || password.length() > 16){
            Toast toast = Toast.makeText(RegisterActivity.this, R.string.password_length_6_to_16, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Confirm password must match
        if (!password.equals(confirmPassword)){
            Toast toast = Toast.makeText(RegisterActivity.this, R.string.the_passwords_entered_twice, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // 요청 매개변수 구성 (파라미터 정렬) ==> TreeMap 필수
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("email", email);
        params.put("password", MD5Util.md5(password));
        // A missing uuid is created as the MD5 of SystemUtil.getUUID() and saved with sp.setUuid,
        // so later attempts take the else branch once sp returns it.
        if (sp.getUuid().equals("")) {
            String uuid = MD5Util.md5(SystemUtil.getUUID());
            sp.setUuid(uuid);
            params.put("uuid", uuid);
        } else {
            params.put("uuid", sp.getUuid());
        }
        params.put("deviceBrand", SystemUtil.getDeviceBrand());
        params.put("systemLanguage", SystemUtil.getSystemLanguage());
        params.put("systemModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());

        // 위변조 방지 서명 후 서버에 데이터 전송
        String nonce = NonceGenerator.generate(16);
        // Signing sees the keys in TreeMap order: deviceBrand, email, password, systemLanguage,
        // systemModel, systemVersion, uuid. The same nonce is then given to RegisterResultHandler.
        ArrayList encryParams = RequestSigner.sign(params, nonce);
        // 회원가입결과 처리 Handler
        registerHandler = new RegisterResultHandler(this, context, nonce, email);
        loadingDialog.show();
        // The handler is assigned to registerHandler and the dialog is shown before the post
        // starts, so both are in place before any reply arrives.
        NetworkUtil.postRequest(encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/register.do", registerHandler);
    }
}
