/*
 * Leaves the player list for PlayListSettingActivity, passing the phrase type given at
 * construction under PHRASES_TYPE, and stops the list's playback.
 */
package app.practice;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.player.PlayListSettingActivity;
import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class PlayListSettingClickListener implements View.OnClickListener {

    public final int phraseType;

    public final PlayerListActivity activity;

    public PlayListSettingClickListener(PlayerListActivity activity,int phraseType) {
        this.activity = activity;
        this.phraseType = phraseType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlayListSettingActivity.class);
        Log.i("PlayerListActivity", "PHRASES_TYPE:" + phraseType);
        intent.putExtra("PHRASES_TYPE", phraseType);
        activity.startActivity(intent);
        // Playback is stopped once the settings screen has been requested, so audio does not keep
        // playing behind it.
        activity.stopPlayback();
    }
}
