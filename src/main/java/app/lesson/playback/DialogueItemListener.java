/*
 * Handles a tap on a dialogue line by asking the lesson player, through
 * LessonDetailActivity.playerHandler, to seek to that line's start in its audio file. It also
 * clears the vocabulary list's highlight with -1 and highlights the tapped line, so that only one
 * of the two lists shows a selection.
 */
package app.lesson.playback;

import android.os.Bundle;
import android.os.Message;

import app.list.CourseListAdapter;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.util.DateUtil;

/**
 * Seeks the lesson audio to the selected dialogue line and clears the word
 * highlight.
 */
public class DialogueItemListener implements CourseListAdapter.CourseItemClickListener {

    public final CataloguePlayerFragment fragment;

    public DialogueItemListener(CataloguePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) throws Exception {
        LessonWordsFragment.wordsAdapter.selectPosition(-1);

        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        // The line's start time is converted by DateUtil.timeTofolat and truncated to an int for
        // the seekToPos key.
        bundle.putInt("seekToPos", (int) DateUtil.timeTofolat(
                CataloguePlayerFragment.getCourseItems().get(position).getStartTime()));
        bundle.putString("audioPath", CataloguePlayerFragment.getCourseItems().get(position).getAudioPath());
        message.setData(bundle);
        // Seeking is left to whatever handles playerHandler messages; this listener only packs the
        // position and path into the bundle.
        LessonDetailActivity.playerHandler.sendMessage(message);

        CataloguePlayerFragment.courseAdapter.selectPosition(position);
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
