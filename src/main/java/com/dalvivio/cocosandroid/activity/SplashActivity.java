/*
 * Shows a fullscreen splash screen, may report device info, and then moves to MainActivity when
 * privacy was agreed or to PrivacyAgreeActivity otherwise. onCreate posts that info only when the
 * access token from sp is empty, and it schedules a SplashDelayTask on delayHandler after 3000 ms.
 * Navigation happens only in navigateToNextScreen, also reached through the static proceedToNext.
 * It uses the resumed flag so that a call made while paused is deferred to the next onResume.
 */
package com.dalvivio.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.MD5Util;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.dalvivio.cocosandroid.util.SystemUtil;

import app.cocos.ui.handlers.SplashDelayTask;
import app.cocos.ui.handlers.SplashHandler;
import app.cocos.ui.handlers.SplashLoginHandler;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 시작화면창
 */

public class SplashActivity extends BaseActivity {

    /**
     * This flag is false after onPause and true after onResume. navigateToNextScreen also sets it
     * when called while paused, and onResume reads that as a pending navigation.
     */
    public boolean resumed = false;
    /**
     * When false, navigateToNextScreen still finishes the splash but starts no other activity.
     */
    public boolean navigationEnabled = true;

    public int splashDurationMs = 2000;
    public long startTime = 0;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler delayHandler = new SplashHandler(this);


    public static void proceedToNext(SplashActivity splashActivity) {
        splashActivity.navigateToNextScreen();
    }

    public static Handler getDelayHandler(SplashActivity splashActivity) {
        return splashActivity.delayHandler;
    }


    @SuppressLint("HandlerLeak")
    public final void postSystemInfo() throws Exception {

        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // uuid init logic
        if (sp.getUuid().equals("")) {
            // Reached when the stored uuid is empty. A new one is made as the MD5 of
            // SystemUtil.getUUID(), saved with sp.setUuid, and then sent.
            String uuid = MD5Util.md5(SystemUtil.getUUID());
            sp.setUuid(uuid);
            params.put("uuid", uuid);
        } else {
            params.put("uuid", sp.getUuid());
        }

        // system fingerprint fields
        params.put("deviceBrand", SystemUtil.getDeviceBrand());
        params.put("systemLanguage", SystemUtil.getSystemLanguage());
        params.put("systemModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());

        // sign the request parameters
        String nonce = NonceGenerator.generate(16);
        ArrayList encryParams = RequestSigner.sign(params, nonce);

        // SplashLoginHandler receives the nonce used to sign this request.
        SplashLoginHandler loginHandler = new SplashLoginHandler(this, nonce);

        NetworkUtil.postRequest(
                encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/postSystemInfo.do",
                loginHandler
        );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // fullscreen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // A stored counter of exactly -5 is reset to 5, and any other value is left unchanged.
        if (sp.getCounter() == -5) {
            sp.setCounter(5);
        }

        // send system info only when there is no access token yet
        try {
            if (sp.getAccessToken().equals("")) {
                postSystemInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // delayed task after 3000 ms
        delayHandler.postDelayed(new SplashDelayTask(this), 3000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending callback and message keeps the delayed task from running after
        // the activity is destroyed.
        delayHandler.removeCallbacksAndMessages(null);
    }

    // consume back and home key events
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets the flag. For example, if the delayed task fires during a
        // pause, navigateToNextScreen sets resumed to true, and the next onResume calls it again,
        // which now starts the next screen.
        if (resumed) {
            navigateToNextScreen();
        }
        resumed = true;
    }

    public final void navigateToNextScreen() {
        if (resumed) {
            if (navigationEnabled) {
                if (sp.isPrivacyAgreed()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, PrivacyAgreeActivity.class));
                }
            }
            finish();
        } else {
            resumed = true;
        }
    }
}
