/*
 * A JZVideo standard player that sends an "ACTION_PLAYER_CLICK" broadcast on every click and then
 * leaves all handling to the base player.
 */
package com.dalvivio.cocosandroid.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.JzvdStd;

public class JzvdStdMp4 extends JzvdStd {
    public JzvdStdMp4(Context context) {
        super(context);
    }

    public JzvdStdMp4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        Log.i("JZVD", "点击播放mp4");
        final Intent intent = new Intent();
        intent.setAction("ACTION_PLAYER_CLICK");
        getContext().sendBroadcast(intent);
        super.onClick(v);
    }
}
