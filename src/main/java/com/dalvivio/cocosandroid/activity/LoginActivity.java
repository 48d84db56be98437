/*
 * Signs a user in with email and password. onCreate binds the inputs and makes this activity the
 * click listener for the login button, the register button and the forgot-password text, and
 * onClick dispatches by view id. login checks the input, then builds a sorted map with the email,
 * an MD5 of the password, a device uuid and device fields. It signs the map with a new nonce and
 * posts it, and a LoginHandler holding that nonce and the email handles the reply. The loading
 * dialog is created in onCreate and shown just before the post.
 */
package com.dalvivio.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import app.cocos.ui.handlers.LoginCloseListener;
import app.cocos.ui.handlers.LoginHandler;
import app.util.LoadingDialog;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 회원로그인창
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are bound in onCreate, and login reads and trims both inputs, so login must not
     * run before onCreate has set them.
     */
    public EditText emailInput;
    public EditText passwordInput;
    public TextView forgotPasswordText;
    public LoadingDialog loadingDialog;
    public Handler loginHandler;

    public int maxRetries = 5;
    // 로그인창 객체
    public static LoginActivity instance;

    // Accessor for the loading dialog
    public static LoadingDialog getLoadingDialog(LoginActivity a) {
        // Returns null if a has not run onCreate yet, because the dialog is only created there.
        return a.loadingDialog;
    }

    // Navigate to register flow
    public final void navigateToRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Any exception from signing or posting in login is printed and swallowed, so a
                // failed attempt leaves the screen open instead of crashing the click.
                try {
                    login(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_register:
                navigateToRegister();
                break;
            case R.id.tv_forgot_password:
                // 비밀번호 회수창 진입
                Log.i("LoginActivity", "tv_forgot_password 点击");
                startActivity(new Intent(LoginActivity.this, ForgotPasswordEmailActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Each onCreate overwrites this static field, so afterwards it refers to the most recently
        // created LoginActivity.
        instance = this;
        emailInput = findViewById(R.id.et_email_xp);
        passwordInput = findViewById(R.id.et_password_xp);

        forgotPasswordText = findViewById(R.id.tv_forgot_password);

        // 타이틀 설정
        TextView tv_action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        tv_action_bar_title.setText(R.string.log_in);

        // 창닫기 버튼 처리
        RelativeLayout rl_close = (RelativeLayout) findViewById(R.id.rl_close_portrait);
        rl_close.setOnClickListener(new LoginCloseListener(this));

        // 로딩창
        loadingDialog = new LoadingDialog(this, 1);

        Button btn_login = (Button) findViewById(R.id.btn_login);
        Button btn_register = (Button) findViewById(R.id.btn_register);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }

    // 계정로그인 계좌 및 비번 처리
    @SuppressLint("HandlerLeak")
    public final void login(Context context) throws Exception {

        // The checks run in this order: empty email, email format, empty password, length. The
        // first failure shows a short centered toast and returns before any map is built or the
        // dialog is shown.
        String email = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast toast = Toast.makeText(LoginActivity.this, R.string.please_input_your_email_address, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (!RegexUtil.isEmail(email)) {
            Toast toast = Toast.makeText(LoginActivity.this, R.string.incorrect_email_format, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            Toast toast = Toast.makeText(LoginActivity.this, R.string.please_enter_your_password, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // Length is measured after trim. "abc12" (5 characters) and any 17-character password are
        // rejected, while 6 through 16 characters pass.
        if (password.length() < 6 || password.length() > 16) {
            Toast toast = Toast.makeText(LoginActivity.this, R.string.password_length_6_to_16, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // 요청 매개변수 구성 (파라미터 정렬) ==> TreeMap 필수
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("email", email);
        params.put("password", MD5Util.md5(password));
        // When the uuid from sp is empty, a new one is made as the MD5 of SystemUtil.getUUID() and
        // saved with sp.setUuid, so later attempts take the else branch and reuse it.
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
        // The TreeMap iterates its keys sorted: deviceBrand, email, password, systemLanguage,
        // systemModel, systemVersion, uuid.
        ArrayList encryParams = RequestSigner.sign(params, nonce);
        // 로그인결과 처리 Handler
        loginHandler = new LoginHandler(this, context, nonce, email);
        // 로딩창 표시
        loadingDialog.show();
        // loginHandler is built with the same nonce passed to RequestSigner.sign, so the signature
        // and the reply handling share one nonce per attempt. The path is appended to
        // NetworkUtil.connectURL().
        NetworkUtil.postRequest(encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/loginKoreanPhrases.do", loginHandler);
    }
}
