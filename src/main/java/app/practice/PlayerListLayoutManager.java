/*
 * A vertical LinearLayoutManager for the player list that always asks for 300 pixels of extra
 * layout space, so rows just beyond the visible edge are laid out before they scroll into view.
 */
package app.practice;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class PlayerListLayoutManager extends LinearLayoutManager {
    public final PlayerListActivity activity;
    public PlayerListLayoutManager(PlayerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State
                                              state) {

        return 300;
    }
}
