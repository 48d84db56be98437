package app.cocos.ui.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.cydanex.lib.R;

public class BuyClickListener implements View.OnClickListener {
    public final VipMembershipActivity activity;

    public BuyClickListener(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String TAG = "VipMembershipActivity";
        Log.i(TAG, "点击购买");
        try {
            if (activity.sp.isLoggedIn()) {
                if (activity.sp.isPro()) {
                    a.b.a.m.a_2 builder = new a.b.a.m.a_2(activity);
                    builder.b("提示");
                    builder.a("您已经购买了Pro版本，无需再次购买。");
                    builder.b("好的", null);
                    a.b.a.m dialog = builder.c();
                    Button btn = dialog.b(-1);
                    btn.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                } else {
                    VipMembershipActivity.openPayDialog(activity);
                }
            } else {
                a.b.a.m.a_2 builder = new a.b.a.m.a_2(activity);
                builder.b("提示");
                builder.a("您需要登陆以后才能购买。");
                builder.a("取消", null);
                builder.b("登陆", new LoginPromptListener(this));
                a.b.a.m dialog = builder.c();
                Button btnPositive = dialog.b(-1);
                btnPositive.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                Button btnNegative = dialog.b(-2);
                btnNegative.setTextColor(activity.getResources().getColor(R.color.grayColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
