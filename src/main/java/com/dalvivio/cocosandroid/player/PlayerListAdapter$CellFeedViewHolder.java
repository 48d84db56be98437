/*
 * Plain holder for one row's avatar image and content text.
 */
package com.dalvivio.cocosandroid.player;

import android.widget.ImageView;
import android.widget.TextView;

public class PlayerListAdapter$CellFeedViewHolder {

    public ImageView ivAvatar;
    public TextView tvContent;
}
