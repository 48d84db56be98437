/*
 * A JZVideo standard player that uses its own layout and announces every click with an
 * "ACTION_PLAYER_CLICK" broadcast before handling it. It keeps the poster image visible in the
 * playing-clear, pause and complete states, which the base player would change.
 */
package com.dalvivio.cocosandroid.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.R;

import cn.jzvd.JzvdStd;

public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jz_video;
    }

    @Override
    public void onClick(View v) {
        Log.i("JZVD", "点击播放mp3");
        final Intent intent = new Intent();
        intent.setAction("ACTION_PLAYER_CLICK");
        // The broadcast goes out for every click, including the ones the checks below then leave
        // out of the base handling.
        getContext().sendBroadcast(intent);
        // a tap on the surface when prepared or playing is handled by clickStart() instead of the default
        if (v.getId() == R.id.surface_container) {
            if (state == STATE_PREPARED || state == STATE_PLAYING) {
                // Returning here skips the base click handling for this tap.
                clickStart();
                return;
            }
        }
        // clicks on this button are ignored
        if (v.getId() != R.id.fullscreen) {
            super.onClick(v);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // Runs after super so the poster stays visible in this state, whatever the base method
        // set.
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

}
