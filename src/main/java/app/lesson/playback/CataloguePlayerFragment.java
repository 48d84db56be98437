/*
 * Shows the dialogue lines in a list and keeps the list, its adapter and a progress handler in
 * static fields, so other playback code can swap lines and drive highlighting without a fragment
 * reference. onCreateView creates all three. DialogueItemListener receives taps, and the adapter's
 * own scroll listener follows scrolling.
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

import app.list.CourseListAdapter;
import app.model.CourseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson's dialogue lines; a tap seeks the dialogue audio there and the line being spoken is
 * highlighted.
 */
public class CataloguePlayerFragment extends Fragment {
    public static List<CourseItem> courseItems = new ArrayList<>();
    public static CourseListAdapter courseAdapter;
    public static Handler catalogueHandler;

    public static List<CourseItem> getCourseItems() {
        return courseItems;
    }

    /**
     * Must run after onCreateView, since courseAdapter is null until then; the given list itself
     * becomes the adapter's list.
     */
    public static void setCourseItems(List<CourseItem> items) {
        courseItems = items;
        courseAdapter.items = items;
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_lesson_list, container, false);
        // Each new view starts empty, dropping any lines set for an earlier view.
        courseItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new CourseListAdapter(courseItems, getContext(), recyclerView);
        courseAdapter.setOnItemClickListener(new DialogueItemListener(this));
        recyclerView.addOnScrollListener(courseAdapter.scrollListener);
        recyclerView.setAdapter(courseAdapter);
        // Replaced each time a view is created.
        catalogueHandler = new DialogueProgressHandler();
        return recyclerView;
    }
}
