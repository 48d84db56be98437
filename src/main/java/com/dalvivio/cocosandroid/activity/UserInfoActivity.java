/*
 * Shows the user's profile rows and sends signed change requests for password, username and email.
 * onCreate builds errorList through populateItems, passes that same list to a ProfileMenuAdapter,
 * and routes item clicks to a UserInfoItemListener holding the adapter. Each modify method shows
 * the loading dialog, signs its parameters with a new nonce, stores its result handler in eHandler
 * and posts to its own endpoint. Static wrappers let code holding the activity reach these
 * methods.
 */
package com.dalvivio.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.MD5Util;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import app.cocos.ui.handlers.CloseActivityListener;
import app.cocos.ui.handlers.EmailChangeResultHandler;
import app.cocos.ui.handlers.PasswordChangeResultHandler;
import app.cocos.ui.handlers.UserInfoItemListener;
import app.cocos.ui.handlers.UsernameChangeHandler;
import app.list.ProfileMenuAdapter;
import app.util.ErrorRecord;
import app.util.LoadingDialog;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 사용자 기초정보
 */
public class UserInfoActivity extends BaseActivity {

    public LoadingDialog loadingDialog;
    public int maxRetries = 5;
    /**
     * Every modify call overwrites this field, so it refers to the handler of the most recently
     * started request.
     */
    public Handler eHandler;
    /**
     * The adapter receives this very list, so populateItems refilling it changes the adapter's
     * data in place. populateItems itself does not notify the adapter.
     */
    public ArrayList<ErrorRecord> errorList = new ArrayList<>();

    public OkHttpClient httpClient;
    {
        // This instance initializer runs on each construction, before onCreate, and builds a
        // client with 30-second connect, read and write timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        // 타이틀 설정
        TextView tv_action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        tv_action_bar_title.setText(R.string.profile);

        // 창닫기 버튼 처리
        RelativeLayout rl_close = findViewById(R.id.rl_close_portrait);
        rl_close.setOnClickListener(new CloseActivityListener(UserInfoActivity.this));

        // 로딩창
        loadingDialog = new LoadingDialog(this, 1);

        RecyclerView recyclerView = findViewById(R.id.rv_user_info);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        Log.d("demoapp", "用户名" + sp.getUsername());
        populateItems();

        ProfileMenuAdapter adapter = new ProfileMenuAdapter(UserInfoActivity.this, errorList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserInfoItemListener(this, adapter));
    }

    public final void populateItems() {
        // Clearing first keeps repeated calls from adding duplicate rows, so there are always
        // three rows: user name, email and password, the last with an empty value.
        errorList.clear();
        // A null username is shown as an empty value, while the email is passed as sp returns it,
        // with no null check.
        if (sp.getUsername() != null) {
            errorList.add(new ErrorRecord(getString(R.string.user_name), sp.getUsername()));
        } else {
            errorList.add(new ErrorRecord(getString(R.string.user_name), ""));
        }
        errorList.add(new ErrorRecord(getString(R.string.permission_email), sp.getEmail()));
        errorList.add(new ErrorRecord(getString(R.string.password), ""));
    }

    public static void reloadItems(UserInfoActivity v) {
        v.populateItems();
    }

    public static void changePassword(UserInfoActivity v, String email, String old, String re_passwrod) throws Exception {
        v.modifyPassword(email, old, re_passwrod);
    }


    @SuppressLint("HandlerLeak")
    public final void modifyPassword(String email, String old, String re_passwrod) throws Exception {
        // 로딩창 표시
        loadingDialog.show();
        // 매개변수 처리(매개변수 정렬) ==> TreeMap 필수
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // No length or match checks happen here, so callers of changePassword must check first.
        // Both passwords are sent as MD5 digests.
        params.put("email", email);
        params.put("oldPassword", MD5Util.md5(old));
        params.put("newPassword", MD5Util.md5(re_passwrod));
        params.put("accessToken", sp.getAccessToken());
        params.put("userId", sp.getUserId());

        // 위변조 방지 서명 후 서버에 데이터 전송
        String nonce = NonceGenerator.generate(16);
        // TreeMap order here is accessToken, email, newPassword, oldPassword, userId.
        // PasswordChangeResultHandler gets only the activity, so the nonce serves just the
        // signature.
        ArrayList encryParams = RequestSigner.sign(params, nonce);

        // 비번 갱신결과 처리 Handler
        eHandler = new PasswordChangeResultHandler(this);

        NetworkUtil.postRequest(encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/modifyPassword.do", eHandler);
    }

    public static void changeUsername(UserInfoActivity v, String nickname, ProfileMenuAdapter nameAdapter) throws Exception {
        v.modifyUsername(nickname, nameAdapter);
    }

    @SuppressLint("HandlerLeak")
    public final void modifyUsername(String nickname, ProfileMenuAdapter nameAdapter) throws Exception {
        // 로딩창 표시
        loadingDialog.show();
        // 매개변수 처리(매개변수 정렬) ==> TreeMap 필수
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // The email comes from sp rather than from a parameter. The nickname and adapter go to
        // UsernameChangeHandler, and this method updates neither sp nor the list itself.
        params.put("username", nickname);
        params.put("email", sp.getEmail());
        params.put("accessToken", sp.getAccessToken());
        params.put("userId", sp.getUserId());

        // 위변조 방지 서명 후 서버에 데이터 전송
        String nonce = NonceGenerator.generate(16);
        ArrayList encryParams = RequestSigner.sign(params, nonce);

        // 사용자명 갱신결과 처리 Handler
        eHandler = new UsernameChangeHandler(UserInfoActivity.this, nickname, nameAdapter);

        NetworkUtil.postRequest(encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/modifyUsername.do", eHandler);
    }


    public static void changeEmail(UserInfoActivity v, String new_email, ProfileMenuAdapter emailAdapter) throws Exception {
        v.modifyEmail(new_email, emailAdapter);
    }

    @SuppressLint("HandlerLeak")
    public final void modifyEmail(String new_email, ProfileMenuAdapter emailAdapter) throws Exception {
        // 로딩창 표시
        loadingDialog.show();

        // 매개변수 처리(매개변수 정렬) ==> TreeMap 필수
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // The current email from sp is sent as oldemail next to the new one, and TreeMap order is
        // accessToken, newemail, oldemail, userId.
        params.put("oldemail", sp.getEmail());
        params.put("newemail", new_email);
        params.put("accessToken", sp.getAccessToken());
        params.put("userId", sp.getUserId());

        // 위변조 방지 서명 후 서버에 데이터 전송
        String nonce = NonceGenerator.generate(16);
        ArrayList encryParams = RequestSigner.sign(params, nonce);

        // 이메일 갱신결과 처리 Handler
        eHandler = new EmailChangeResultHandler(UserInfoActivity.this, new_email, emailAdapter);

        // EmailChangeResultHandler receives new_email and the adapter, and this method changes
        // neither sp nor the list itself.
        NetworkUtil.postRequest(encryParams,
                NetworkUtil.connectURL() + "/demo_ssm_app/appuser/modifyEmail.do", eHandler);
    }

    public static LoadingDialog getLoadingDialog(UserInfoActivity a) {
        // Null until onCreate has created the dialog. The modify methods call show on it, so they
        // also need onCreate to have run.
        return a.loadingDialog;
    }

}
