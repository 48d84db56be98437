/*
 * Full-screen, title-less activity that shows a non-cancelable dialog with the app label and
 * support contact text, then finishes. Two manifest meta-data keys, read through ShadowUtils,
 * steer it: SHADOW_DIALOG_TEXT_COLOR picks the title color, and
 * SHADOW_NO_EVERY_TIME_SHOW_DISCLAIMER decides whether a stored preference can suppress the
 * dialog. The "继续" button writes that preference and finishes. When the dialog is suppressed, the
 * activity finishes at once.
 */
package com.cydanex.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ShadowFeedbackActivity extends Activity {
    private static final String TAG = "*** ShadowDisclaimerActivity ***:";
    @SuppressWarnings("FieldCanBeLocal")
    ShadowFeedbackActivity shadowDisclaimerActivity;
    /**
     * Whether initUI shows the dialog; it is set and read within the same initUI call.
     */
    boolean mIsShowDisclaimer;
    /**
     * The title color, applied by reflection after the dialog is shown.
     */
    private int dialogTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        shadowDisclaimerActivity = this;

        //noinspection ConstantConditions
        String dialog_text_color_str = ShadowUtils.getMetaDataValueByKey(getApplication(), "SHADOW_DIALOG_TEXT_COLOR");
        // Only the presence of the key matters. Any non-empty value other than "null" gives black,
        // because the value is never parsed as a color; "#FF0000" also yields black.
        if (dialog_text_color_str == null || "".equals(dialog_text_color_str) || "null".equals(dialog_text_color_str)) {
            dialogTextColor = Color.WHITE;
        } else {
            dialogTextColor = Color.BLACK;
        }
        initUI();
    }

    private void initUI() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);
        WindowManager.LayoutParams rlp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlp);

        // loadLabel gives the app's display label, which is inserted into the message text.
        PackageManager pm = this.getPackageManager();
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        //noinspection ConstantConditions
        String sub_msg = "欢迎使用  " + applicationInfo.loadLabel(pm).toString() + "APP  ！" + "\n\n" +
                "当您在使用APP或支付过程中遇到问题时，请联系我们：\n\n Email : feedback@support.example \n\n我们期待您的反馈！";

        final TextView textView = new TextView(this);
        textView.setPadding(50, 50, 50, 50);
        textView.setText(sub_msg);
        textView.setTextSize(12);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences("is_show_user_disclaimer_sp", Context.MODE_PRIVATE);

        //noinspection ConstantConditions
        String NO_EVERY_TIME_SHOW_DISCLAIMER = ShadowUtils.getMetaDataValueByKey(getApplication(), "SHADOW_NO_EVERY_TIME_SHOW_DISCLAIMER");
        // Without the meta-data key the dialog always shows. With it, the stored flag decides and
        // defaults to true, so the first launch shows the dialog and a launch after tapping "继续"
        // finishes at once.
        if (NO_EVERY_TIME_SHOW_DISCLAIMER == null || "".equals(NO_EVERY_TIME_SHOW_DISCLAIMER) || "null".equals(NO_EVERY_TIME_SHOW_DISCLAIMER)) {
            mIsShowDisclaimer = true;
        } else {
            mIsShowDisclaimer = sharedPreferences.getBoolean("is_show_user_disclaimer", true);
        }

        if (mIsShowDisclaimer) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // Because the dialog is not cancelable, back presses and outside taps do not dismiss
            // it; the positive button closes it.
            dialog.setCancelable(false);
            dialog.setTitle("客服联系方式");
            dialog.setView(textView);

            dialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The flag is written as false even when the meta-data key is absent, but it
                    // is only read when the key is set.
                    editor.putBoolean("is_show_user_disclaimer", false);
                    editor.apply();
                    ShadowFeedbackActivity.this.finish();
                }
            });
            AlertDialog mDialog = dialog.create();
            mDialog.show();

            // Recolor the dialog title through the hidden AlertController
            try {
                // mAlert and mTitleView are private framework fields. They are read after show()
                // because the title view is set up when the dialog is created.
                // NoSuchFieldException or IllegalAccessException is printed, and the title keeps
                // its default color.
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object mAlertController = mAlert.get(mDialog);
                Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                mTitle.setAccessible(true);
                TextView mTitleView = (TextView) mTitle.get(mAlertController);
                mTitleView.setTextColor(dialogTextColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            // With the dialog suppressed, the activity finishes without showing anything.
            finish();
        }
    }
}
