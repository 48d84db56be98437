/*
 * Main-thread handler for payment results posted to the VIP membership screen. A message with what
 * == 1 carries a Map of result fields, which is wrapped in PayResult; the status string from
 * parseResult then picks one of several "交易提示" dialogs. Status "9000" also marks the user as VIP
 * in the activity's sp store and attaches RestartMainListener to relaunch MainActivity. Any
 * unlisted status shows a two-button dialog whose positive button gets a ContactServiceListener. A
 * message with what == 2 is only logged.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.cydanex.lib.R;

import java.util.Map;

import app.util.PayResult;

public class PayResultHandler extends Handler {
    public final VipMembershipActivity activity;

    public PayResultHandler(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings({"deprecation"})
    public void handleMessage(Message msg) {
        // Dispatch is on msg.what, unlike the splash and rename handlers here, which switch on
        // msg.arg1.
        switch (msg.what) {
            case 1: {
                try {
                    Log.i("VipMembershipActivity", "SDK_PAY_FLAG");
                    // msg.obj is cast without a check to Map<String, String>. If it holds another
                    // type, the ClassCastException falls to the catch below and no dialog appears.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value of getResult() is discarded; only parseResult() decides the
                    // branch.
                    payResult.getResult();
                    String resultStatus = payResult.parseResult();
                    String resultMsg;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        resultMsg = "购买成功";

                        // VIP status is stored before the dialog is built, so it stays set even if
                        // the user never taps the button.
                        activity.sp.setVipStatus(true);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("交易提示");
                        builder.setMessage(resultMsg);
                        builder.setPositiveButton("好的", new RestartMainListener(this));
                        AlertDialog alertDialog = builder.show();
                        // getButton returns the button only after show() has created the dialog,
                        // so recoloring must follow builder.show(). getColor(int) is the
                        // deprecated overload covered by the annotation on this method.
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    } else {
                        // Statuses "4000", "5000", "6001" and "6002" each get the same
                        // single-button dialog with no action on tap; only the message text
                        // differs.
                        if (TextUtils.equals(resultStatus, "4000")) {
                            resultMsg = "支付失败";
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("交易提示");
                            builder.setMessage(resultMsg);
                            builder.setPositiveButton("好的", null);
                            AlertDialog alertDialog = builder.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            resultMsg = "重复请求";
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("交易提示");
                            builder.setMessage(resultMsg);
                            builder.setPositiveButton("好的", null);
                            AlertDialog alertDialog = builder.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            resultMsg = "交易取消";
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("交易提示");
                            builder.setMessage(resultMsg);
                            builder.setPositiveButton("好的", null);
                            AlertDialog alertDialog = builder.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            resultMsg = "网络连接出错";
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("交易提示");
                            builder.setMessage(resultMsg);
                            builder.setPositiveButton("好的", null);
                            AlertDialog alertDialog = builder.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                        } else {
                            resultMsg = "购买失败，请稍后重试，如有疑问请联系客服。";
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("交易提示");
                            builder.setMessage(resultMsg);
                            builder.setNegativeButton("取消", null);
                            builder.setPositiveButton("联系客服", new ContactServiceListener(this));
                            AlertDialog alertDialog = builder.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                            // This is the only two-button dialog, so both buttons are recolored:
                            // the positive one with colorAccent and the negative one with
                            // colorGray.
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorGray));

                        }
                    }
                } catch (Exception e) {
                    // Any exception during parsing or dialog building is printed and swallowed, so
                    // the user sees no dialog.
                    e.printStackTrace();
                }

                break;
            }
            case 2: {
                // Authorization messages are only logged; nothing is stored or shown.
                Log.i("VipMembershipActivity", "SDK_AUTH_FLAG");
                break;
            }
            default:
                break;
        }
    }
}
