/*
 * Applies a playback progress update to the lesson detail screen and relays it to the fragment
 * that owns the current list. Each message's bundle carries duration and currentPosition, which
 * serve as the seek bar range and are formatted with DateUtil.timeParse, plus isPlaying and a list
 * name. Views are reached through static getters on LessonDetailActivity, and the fragment
 * adapters and handlers through static fields, so all of these must exist before the first message
 * arrives.
 */
package app.cocos.ui.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.lesson.playback.CataloguePlayerFragment;
import app.lesson.playback.LessonWordsFragment;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.util.DateUtil;

public final class PlaybackProgressHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String TAG = "LessonDetailActivity";
        int duration = bundle.getInt("duration");
        int currentPosition = bundle.getInt("currentPosition");
        boolean isPlaying = bundle.getBoolean("isPlaying");
        String list = bundle.getString("list");
        Log.i(TAG, "duration:" + DateUtil.timeParse(duration));
        Log.i(TAG, "currentPosition:" + DateUtil.timeParse(currentPosition));
        // Max is set before progress, because SeekBar clamps progress to the current max and a
        // position past the previous track's duration would otherwise be cut short.
        LessonDetailActivity.getSeekBar().setMax(duration);
        LessonDetailActivity.getSeekBar().setProgress(currentPosition);
        LessonDetailActivity.getDurationView().setText(DateUtil.timeParse(duration));
        LessonDetailActivity.getPositionView().setText(DateUtil.timeParse(currentPosition));
        if (isPlaying) {
            LessonDetailActivity.getLoadingView().setVisibility(View.GONE);
            LessonDetailActivity.getPlayButton().setVisibility(View.GONE);
            LessonDetailActivity.getPauseButton().setVisibility(View.VISIBLE);
        } else {
            // When playback is not running, both lists clear their highlighted row by selecting
            // -1.
            CataloguePlayerFragment.courseAdapter.selectPosition(-1);
            LessonWordsFragment.wordsAdapter.selectPosition(-1);
            LessonDetailActivity.getLoadingView().setVisibility(View.GONE);
            LessonDetailActivity.getPauseButton().setVisibility(View.GONE);
            LessonDetailActivity.getPlayButton().setVisibility(View.VISIBLE);
        }
        // send a message to child fragment.
        Message msgToSend = Message.obtain();
        // A new Message and a fresh bundle are used because the message being handled cannot be
        // re-sent; the child receives only duration, position and isPlaying.
        bundle = new Bundle();
        bundle.putInt("duration", duration);
        bundle.putInt("currentPosition", currentPosition);
        bundle.putBoolean("isPlaying", isPlaying);
        msgToSend.setData(bundle);
        // list must not be null. Any value containing "words", such as "words", routes to the
        // words fragment; all other values go to the catalogue fragment.
        if (list.contains("words")) {
            LessonWordsFragment.wordsHandler.sendMessage(msgToSend);
        } else {
            CataloguePlayerFragment.catalogueHandler.sendMessage(msgToSend);
        }

    }
}
