/*
 * Handles a tap on a vocabulary item by asking the lesson player, through
 * LessonDetailActivity.playerHandler, to seek to that word's start time. It also clears the
 * dialogue list's highlight with -1 and highlights the tapped word, so that only one of the two
 * lists shows a selection.
 */
package app.lesson.playback;

import android.os.Bundle;
import android.os.Message;

import app.list.LessonWordsAdapter;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.util.DateUtil;

/**
 * Seeks the lesson audio to the selected vocabulary item and clears the
 * dialogue highlight.
 */
public class WordsItemListener implements LessonWordsAdapter.WordItemClickListener {

    public final LessonWordsFragment fragment;

    public WordsItemListener(LessonWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) throws Exception {
        CataloguePlayerFragment.courseAdapter.selectPosition(-1);

        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("seekToPos", (int) DateUtil.timeTofolat(
                LessonWordsFragment.getWordItems().get(position).getStartTime()));
        // The audio path is the word's audio name with "words" appended; dialogue lines instead
        // pass their audio path unchanged.
        bundle.putString("audioPath", LessonWordsFragment.getWordItems().get(position).getAudioName() + "words");
        message.setData(bundle);
        LessonDetailActivity.playerHandler.sendMessage(message);

        // The highlight is set here at once rather than waiting for the next progress message.
        LessonWordsFragment.wordsAdapter.selectPosition(position);
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
