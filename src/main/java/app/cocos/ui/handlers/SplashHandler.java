/*
 * Handler for the splash delay: any message marks the activity as resumed and then calls
 * SplashActivity.proceedToNext, in that order.
 */
package app.cocos.ui.handlers;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.activity.SplashActivity;

public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.resumed = true;
        SplashActivity.proceedToNext(activity);
    }
}
