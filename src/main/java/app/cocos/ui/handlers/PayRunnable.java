/*
 * Runs the PayTask payment for one order string on the calling thread and forwards the raw result
 * map to VipMembershipActivity's handler. The result travels as a message with what set to 1, so
 * that handler, not this thread, processes it.
 */
package app.cocos.ui.handlers;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final OrderHandler owner;
    public final String orderInfo;

    public PayRunnable(OrderHandler owner, String orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        String TAG = "VipMembershipActivity";
        Log.i(TAG, result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        VipMembershipActivity.getHandler(owner.activity).sendMessage(msg);
    }
}
