/*
 * Connects a PlayerListRVAdapter.CellFeedViewHolder to its row layout: the constructor finds the
 * three text views and the item layout by id and stores them in the holder's fields, and unbind
 * clears them. ButterKnife.bind in the holder's constructor reaches this class through its name.
 */
package com.dalvivio.cocosandroid.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalvivio.cocosandroid.R;

public class PlayerListRVAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    public PlayerListRVAdapter.CellFeedViewHolder target;

    public PlayerListRVAdapter$CellFeedViewHolder_ViewBinding(PlayerListRVAdapter.CellFeedViewHolder target, View source) {
        this.target = target;

        target.src_text = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'src_text'", TextView.class);
        target.des_text = Utils.findRequiredViewAsType(source, R.id.player_content, "field 'des_text'", TextView.class);
        target.transcription_text = Utils.findRequiredViewAsType(source, R.id.transcription_text, "field 'transcription_text'", TextView.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    }

    /**
     * Drops the holder reference first, then nulls its four view fields; a repeated call finds no
     * target and throws IllegalStateException.
     */
    public void unbind() {
        PlayerListRVAdapter.CellFeedViewHolder target = this.target;
        if(target != null) {
            this.target = null;
            target.src_text = null;
            target.des_text = null;
            target.transcription_text = null;
            target.item_layout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
