/*
 * Dialog button handler that marks the user as having rated in the finish activity's preferences,
 * then opens this app's store page through a market URI built from the context's package name.
 */
package app.practice.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;

public class OpenMarketListener implements DialogInterface.OnClickListener {

    public final PracticeFinishActivity activity;
    public final Context context;

    public OpenMarketListener(PracticeFinishActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the launch attempt, so the flag stays true even when no store app can handle
        // the intent and only the toast appears.
        activity.getPreferences().setRated(true);

        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
