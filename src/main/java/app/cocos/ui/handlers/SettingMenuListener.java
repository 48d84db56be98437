/*
 * Reacts to taps on the settings menu rows by launching the mail, store, web and language screens
 * from the wrapped SettingActivity. Restore purchase runs only for a logged-in user. Otherwise a
 * dialog offers login through LoginRedirectListener, which reaches the activity through this
 * listener. A long press only shows a toast with the position.
 */
package app.cocos.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.activity.LanguageActivity;
import com.dalvivio.cocosandroid.activity.SettingActivity;
import com.dalvivio.cocosandroid.activity.WebActivity;
import com.cydanex.lib.R;

public class SettingMenuListener implements app.list.ProfileMenuAdapter.ItemActionListener {
    public final SettingActivity activity;

    public SettingMenuListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Positions are fixed indices: 0 feedback mail, 1 store page, 2 restore purchase, 3 and 4 web
     * pages, 5 language; others do nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            // NEW_TASK is needed because the intent is started from the application context, which
            // has no task of its own.
            mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mailIntent.setData(Uri.parse("mailto:feedback@support.example"));
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, " M Feedback & Help");
            mailIntent.putExtra(Intent.EXTRA_TEXT, "");
            activity.getApplicationContext().startActivity(mailIntent);
        } else if (position == 1) {
            // The market scheme opens a store app for this package; if none can handle it, the
            // catch shows a toast instead of crashing.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Toast
                        .makeText(
                                activity,
                                "Couldn't launch the market !",
                                Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (position == 2) {
            try {

                // The broad catch around this branch stops a failure in restorePurchase or in
                // building the dialog from reaching the list.
                if (activity.sp.isLoggedIn()) {
                    SettingActivity.restorePurchase(activity);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("您需要登陆以后才能恢复购买。");
                    builder.setNegativeButton("取消", null);
                    // The positive button goes to LoginActivity through LoginRedirectListener,
                    // which takes this listener to reach the activity.
                    builder.setPositiveButton("登陆", new LoginRedirectListener(this));
                    AlertDialog dialog = builder.show();
                    // The buttons are recolored only after show(), because getButton returns them
                    // only once the dialog has been created.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.dialogNegative));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (position == 3) {
            Intent intent = new Intent(activity, WebActivity.class);
            // The two web rows differ only in the webname extra passed to WebActivity.
            intent.putExtra("webname", "privacy");
            activity.startActivity(intent);
        } else if (position == 4) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("webname", "userregister");
            activity.startActivity(intent);
        } else if (position == 5) {
            activity.startActivity(new Intent(activity, LanguageActivity.class));
        }
    }

    @Override
    public void onItemLongClick(int position) {
        Toast.makeText(activity, "长按" + position, Toast.LENGTH_SHORT).show();
    }
}
