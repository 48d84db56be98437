/*
 * Forwards every scroll state change of the player list, the RecyclerView SCROLL_STATE value in i,
 * to the adapter through PlayerListRVAdapter.setScrollState.
 */
package app.practice;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.player.PlayerListRVAdapter;

public class PlayerListScrollListener extends RecyclerView.OnScrollListener {

    public final PlayerListRVAdapter adapter;

    public PlayerListScrollListener(PlayerListRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        PlayerListRVAdapter.setScrollState(adapter,i);
    }
}
