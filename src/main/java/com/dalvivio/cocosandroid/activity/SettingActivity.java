/*
 * Shows the settings list and starts a signed restore-purchase request. onCreate fills a
 * RecyclerView through ProfileMenuAdapter with fixed rows and passes item clicks to a
 * SettingMenuListener built with this activity. requestRestorePurchase, reachable through the
 * static restorePurchase, signs the access token and user id and posts them with a
 * RestorePurchaseHandler holding the same nonce.
 */
package com.dalvivio.cocosandroid.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.dalvivio.cocosandroid.util.SystemUtil;

import app.cocos.ui.handlers.RestorePurchaseHandler;
import app.cocos.ui.handlers.SettingCloseListener;
import app.cocos.ui.handlers.SettingMenuListener;
import app.list.ProfileMenuAdapter;
import app.util.ErrorRecord;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 설정창
 */
public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // 타이틀 설정
        TextView tv_action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        tv_action_bar_title.setText(R.string.settings);

        // 창닫기 버튼 처리
        RelativeLayout rl_close = (RelativeLayout) findViewById(R.id.rl_close_portrait);
        rl_close.setOnClickListener(new SettingCloseListener(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Rows are added in a fixed order: feedback, rate app, restore purchase, privacy policy,
        // answer_sheet_5_x_user_register and language, each with an empty second value.
        ArrayList<ErrorRecord> errorList = new ArrayList<>();
        errorList.add(new ErrorRecord(getString(R.string.feedback), ""));
        errorList.add(new ErrorRecord(getString(R.string.rate_app), ""));
        errorList.add(new ErrorRecord(getString(R.string.restore_purchase), ""));
        errorList.add(new ErrorRecord(getString(R.string.privacy_policy), ""));
        errorList.add(new ErrorRecord(getString(R.string.answer_sheet_5_x_user_register), ""));
        errorList.add(new ErrorRecord(getString(R.string.language), ""));

        // Only this last row carries a value, the string from SystemUtil.packageVersionName.
        errorList.add(new ErrorRecord(getString(R.string.version), SystemUtil.packageVersionName(this)));

        ProfileMenuAdapter adapter = new ProfileMenuAdapter(SettingActivity.this, errorList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SettingMenuListener(this));
    }

    public static void restorePurchase(SettingActivity v) throws Exception {
        // Exceptions from signing or posting propagate to the caller of this static entry point.
        v.requestRestorePurchase();
    }

    public final void requestRestorePurchase() throws Exception {
        // The dialog is shown before the nonce is made and the parameters are signed. TreeMap
        // iterates the two keys as accessToken, then userId.
        loadingDialog.show();

        String nonce = NonceGenerator.generate(16);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("accessToken", sp.getAccessToken());
        params.put("userId", sp.getUserId());
        ArrayList encryParams = RequestSigner.sign(params, nonce);

        RestorePurchaseHandler eHandler = new RestorePurchaseHandler(SettingActivity.this, nonce);

        // The handler gets the nonce that signed this request, and the path is appended to
        // NetworkUtil.connectURL().
        NetworkUtil.postRequest(encryParams,
        NetworkUtil.connectURL() + "/demo_ssm_app/appuser/restorePurchase.do", eHandler);
    }
}
