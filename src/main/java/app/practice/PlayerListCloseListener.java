/*
 * Closes the player list screen by finishing its PlayerListActivity when the bound view is
 * clicked.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class PlayerListCloseListener implements
        View.OnClickListener {
    public final PlayerListActivity activity;

    public PlayerListCloseListener(PlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
