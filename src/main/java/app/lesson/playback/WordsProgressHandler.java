/*
 * Receives playback progress messages and moves the vocabulary highlight to the word whose time
 * span contains the current position. Messages whose isPlaying flag is false or absent are
 * ignored.
 */
package app.lesson.playback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.WordItem;

import com.dalvivio.cocosandroid.util.DateUtil;

import java.util.List;

/**
 * Updates the vocabulary highlight as the lesson audio progresses.
 */
public final class WordsProgressHandler extends Handler {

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
        Log.i("LessonDetailWordsFragment", "duration:" + duration);
        Log.i("LessonDetailWordsFragment", "currentPosition:" + currentPosition);

        List<WordItem> wordItems = LessonWordsFragment.getWordItems();
        int currentIndex = 0;
        // The scan runs in list order and stops at the first word whose converted start is
        // strictly below currentPosition and whose converted end is strictly above it.
        for (WordItem wordItem : wordItems) {
            // Example: a word spanning 1000 to 2000 after conversion is selected at 1500. At
            // exactly 1000 or 2000 it does not match, and the current highlight stays as it was.
            if (DateUtil.timeTofolat(wordItem.getStartTime()) < currentPosition
                    && DateUtil.timeTofolat(wordItem.getEndTime()) > currentPosition) {
                LessonWordsFragment.wordsAdapter.selectPosition(currentIndex);
                return;
            }
            currentIndex++;
        }
    }
}
