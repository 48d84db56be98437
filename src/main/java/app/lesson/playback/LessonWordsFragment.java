/*
 * Shows the lesson's words in a list and keeps the list, its adapter and a progress handler in
 * static fields, so other playback code can swap words and drive highlighting without a fragment
 * reference. onCreateView creates all three. WordsItemListener receives taps, and the adapter's
 * scroll listener follows scrolling.
 */
package app.lesson.playback;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.list.LessonWordsAdapter;
import app.model.WordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson's words; a tap seeks the words audio there and the word being spoken is highlighted.
 */
public class LessonWordsFragment extends Fragment {
    public static List<WordItem> wordItems = new ArrayList<>();
    public static LessonWordsAdapter wordsAdapter;
    public static Handler wordsHandler;

    public static List<WordItem> getWordItems() {
        return wordItems;
    }

    /**
     * Must run after onCreateView, since wordsAdapter is null until then; the given list itself
     * becomes the adapter's list.
     */
    public static void setWordItems(List<WordItem> items) {
        wordItems = items;
        wordsAdapter.items = items;
        wordsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_lesson_list, container, false);
        // Each new view starts empty, dropping any words set for an earlier view.
        wordItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        wordsAdapter = new LessonWordsAdapter(wordItems, getContext(), recyclerView);
        wordsAdapter.setOnItemClickListener(new WordsItemListener(this));
        recyclerView.addOnScrollListener(wordsAdapter.scrollListener);
        recyclerView.setAdapter(wordsAdapter);
        // Replaced each time a view is created.
        wordsHandler = new WordsProgressHandler();
        return recyclerView;
    }
}
