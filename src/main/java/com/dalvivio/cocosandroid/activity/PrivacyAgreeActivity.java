/*
 * Shows the privacy agreement screen and wires four clickable views to listener objects that each
 * receive this activity. Two of them open the privacy policy and the user registration terms, and
 * two accept or cancel.
 */
package com.dalvivio.cocosandroid.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.cocosandroid.R;

import app.cocos.ui.handlers.PrivacyAgreeCloseListener;
import app.cocos.ui.handlers.PrivacyAgreeConfirmListener;
import app.cocos.ui.handlers.PrivacyPolicyClickListener;
import app.cocos.ui.handlers.UserRegisterClickListener;

public class PrivacyAgreeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agree);

        TextView privacy_policy = findViewById(R.id.tv_privacy_policy);
        TextView user_register = findViewById(R.id.tv_user_register);
        privacy_policy.setOnClickListener(new PrivacyPolicyClickListener(this));  // 개인정보 보호 정책
        user_register.setOnClickListener(new UserRegisterClickListener(this)); // 사용자 등록 약관

        // findViewById infers LinearLayout from the variable type, so a different view class for
        // these ids in the layout would throw ClassCastException here.
        LinearLayout btn_confirm = findViewById(R.id.btn_confirm);   // 동의
        LinearLayout btn_cancel = findViewById(R.id.btn_cancel);   // 취소
        btn_confirm.setOnClickListener(new PrivacyAgreeConfirmListener(this));
        btn_cancel.setOnClickListener(new PrivacyAgreeCloseListener(this));
    }

}
