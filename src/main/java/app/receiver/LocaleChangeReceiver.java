/*
 * Broadcast receiver that restarts MainActivity when the language changes. On the system
 * locale-change action or the app's own action, it finishes the held activity and starts a new
 * MainActivity from it.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalvivio.cocosandroid.MainActivity;

public class LocaleChangeReceiver extends BroadcastReceiver {
    public final MainActivity activity;


    public LocaleChangeReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("MainActivity", "mReceiver  onReceive  intent.getAction(): " + intent.getAction());
        // The custom action must match "ACTION_LANGUAGE_CAHNGE" exactly as spelled. Any other
        // action is only logged.
        if (
                intent.getAction().equals(
                        Intent.ACTION_LOCALE_CHANGED)
                        || intent.getAction().equals("ACTION_LANGUAGE_CAHNGE")) {
            Log.e("MainActivity", "LocaleChangeReceiver Language change");
            activity.finish();
            Intent i2 = new Intent(this.activity, MainActivity.class);
            activity.startActivity(i2);
        }
    }
}
