/*
 * Fills a PlayerListAdapter$CellFeedViewHolder's avatar and content views from a row by id,
 * failing with the quoted field description if either is missing or of the wrong type; unbind
 * nulls them again.
 */
package com.dalvivio.cocosandroid.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalvivio.cocosandroid.R;

public class PlayerListAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    public PlayerListAdapter$CellFeedViewHolder target;

    public PlayerListAdapter$CellFeedViewHolder_ViewBinding(PlayerListAdapter$CellFeedViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.row_photo, "field 'ivAvatar'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.row_content, "field 'tvContent'", TextView.class);
    }

    /**
     * Works once: a second call finds target null and throws IllegalStateException.
     */
    public void unbind() {
        PlayerListAdapter$CellFeedViewHolder target = this.target;
        if(target != null) {
            this.target = null;
            target.ivAvatar = null;
            target.tvContent = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
