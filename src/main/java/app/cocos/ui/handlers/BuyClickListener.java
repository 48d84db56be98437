/*
 * Handles the purchase button on VipMembershipActivity by branching on the login and membership
 * flags held in activity.sp. A logged-in Pro user only gets an informational dialog. A logged-in
 * non-Pro user is sent to VipMembershipActivity.openPayDialog. A logged-out user gets a dialog
 * whose positive button hands off to LoginPromptListener, which reads this listener's activity
 * field to open LoginActivity.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.cydanex.lib.R;

public class BuyClickListener implements View.OnClickListener {
    /**
     * Host activity; it supplies the preferences wrapper sp, the dialog context and the resources,
     * and LoginPromptListener reads it back.
     */
    public final VipMembershipActivity activity;

    public BuyClickListener(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String TAG = "VipMembershipActivity";
        Log.i(TAG, "点击购买");
        try {
            // Login is checked before the Pro flag, so isPro is never consulted for a logged-out
            // user.
            if (activity.sp.isLoggedIn()) {
                if (activity.sp.isPro()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("您已经购买了Pro版本，无需再次购买。");
                    builder.setPositiveButton("好的", null);
                    AlertDialog dialog = builder.show();
                    // AlertDialog only creates its buttons once the dialog is shown, which is why
                    // the color is applied after show() rather than on the builder.
                    Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btn.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                } else {
                    VipMembershipActivity.openPayDialog(activity);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("您需要登陆以后才能购买。");
                builder.setNegativeButton("取消", null);
                // Passing this lets LoginPromptListener reach the activity without holding its own
                // reference.
                builder.setPositiveButton("登陆", new LoginPromptListener(this));
                AlertDialog dialog = builder.show();
                Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnPositive.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegative.setTextColor(activity.getResources().getColor(R.color.grayColor));
            }
        } catch (Exception e) {
            // Any exception from sp or the dialogs ends here with only a printed trace, leaving
            // the screen as it was.
            e.printStackTrace();
        }
    }
}
