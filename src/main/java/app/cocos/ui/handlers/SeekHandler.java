/*
 * Starts a lesson's audio at a given position. Each message's bundle supplies audioPath and
 * seekToPos, and the ad view is made visible. The static playback service first loads the file
 * with playMusic and then seeks, so the position applies to the newly loaded track. Any exception
 * is only printed.
 */
package app.cocos.ui.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public final class SeekHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        try {
            Bundle bundle = msg.getData();
            int seekToPos = bundle.getInt("seekToPos");
            String audioPath = bundle.getString("audioPath");
            LessonDetailActivity.getAdView().setVisibility(View.VISIBLE);
            String TAG = "LessonDetailActivity";
            Log.i(TAG, "isAdShow = " + LessonDetailActivity.isAdShow());
            LessonDetailActivity.playbackService.playMusic(audioPath);
            LessonDetailActivity.playbackService.seekTo(seekToPos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
