package app.practice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class MarketLaunchListener implements
        DialogInterface.OnClickListener {

    public final Context context;
    public final PlayerListActivity activity;
    public MarketLaunchListener(PlayerListActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The rated flag is set before the launch, so it stays set even when no store app opens.
        PlayerListActivity.getSpManager(activity).setRated(true);
        final Uri uri =
                Uri.parse("market://details?id=" + context.getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(this.context, "Couldn\'t launch the market !",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
