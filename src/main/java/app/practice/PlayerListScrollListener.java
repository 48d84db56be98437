package app.practice;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.player.PlayerListRVAdapter;

public class PlayerListScrollListener extends RecyclerView.n {

    public final PlayerListRVAdapter adapter;

    public PlayerListScrollListener(PlayerListRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(RecyclerView recyclerView, int i) {
        super.a(recyclerView, i);
        // Passes the new value i to the adapter through setScrollState after the base class has
        // handled it.
        PlayerListRVAdapter.setScrollState(adapter,i);
    }
}
