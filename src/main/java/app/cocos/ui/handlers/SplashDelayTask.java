/*
 * Runnable that posts an empty message, with what set to 0, to the SplashActivity's delay handler
 * when it runs.
 */
package app.cocos.ui.handlers;

import com.dalvivio.cocosandroid.activity.SplashActivity;

public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getDelayHandler(activity).sendEmptyMessage(0);
    }
}
