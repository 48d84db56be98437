/*
 * Receives playback progress messages and moves the dialogue highlight to the line whose time span
 * contains the current position. Messages whose isPlaying flag is false or absent are ignored.
 */
package app.lesson.playback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.CourseItem;

import com.dalvivio.cocosandroid.util.DateUtil;

import java.util.List;

/**
 * Updates the dialogue highlight as the lesson audio progresses.
 */
public final class DialogueProgressHandler extends Handler {

    @SuppressLint("LongLogTag")
    @Override
    public void handleMessage(Message message) {
        Bundle data = message.getData();
        if (!data.getBoolean("isPlaying")) {
            return;
        }

        int duration = data.getInt("duration");
        int currentPosition = data.getInt("currentPosition");
        DateUtil.timeParse(currentPosition);
        Log.i("LessonDetailDialogueFragment", "duration:" + duration);
        Log.i("LessonDetailDialogueFragment", "currentPosition:" + currentPosition);

        List<CourseItem> courseItems = CataloguePlayerFragment.getCourseItems();
        int currentIndex = 0;
        // This is a linear scan in list order, and the first matching item wins. currentIndex
        // counts the items skipped so far, so it equals the adapter position of the match.
        for (CourseItem courseItem : courseItems) {
            // Both bounds are strict. A position exactly on an item's start or end, or outside
            // every item, matches nothing and leaves the current highlight unchanged.
            if (DateUtil.timeTofolat(courseItem.getStartTime()) < currentPosition
                    && DateUtil.timeTofolat(courseItem.getEndTime()) > currentPosition) {
                CataloguePlayerFragment.courseAdapter.selectPosition(currentIndex);
                return;
            }
            currentIndex++;
        }
    }
}
