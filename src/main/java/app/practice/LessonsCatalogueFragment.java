/*
 * Shows the lesson catalogue in a RecyclerView and puts rows past a free count behind a VIP
 * upgrade dialog. onCreateView inflates the layout, fetches the LifeCounter prefs and calls
 * setupRecyclerView. That method builds the adapter around the current lessons list, then starts a
 * background LessonsLoadTask, which later fills the adapter and replaces lessons.
 * LessonItemClickListener reads prefs, freeLimit and lessons when a row is tapped.
 */
package app.practice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.LessonListAdapter;
import app.list.SectionHeaderDecoration;
import app.model.LessonItem;
import app.util.LifeCounter;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.cydanex.lib.R;

import java.util.ArrayList;
import java.util.List;

public class LessonsCatalogueFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public LessonListAdapter adapter;
    public List<LessonItem> lessons = new ArrayList<>();

    public LifeCounter prefs;
    /**
     * Number of leading rows open without VIP; 0 turns the limit off, and the click listener sets
     * it to 0 for VIP users.
     */
    public int freeLimit = 5;

    public static void openVipDialog(LessonsCatalogueFragment fragment) {
        fragment.showUpgradeDialog();
    }

    public static LessonListAdapter getAdapter(LessonsCatalogueFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns at once with the list as it is now; the loaded rows arrive later, when the thread
     * calls the adapter's setData and assigns lessons.
     */
    public final List<LessonItem> loadLessons() {
        new Thread(new LessonsLoadTask(this)).start();
        return lessons;
    }

    public final void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new LessonListAdapter(getContext(), lessons);
        adapter.setOnItemClickListener(new LessonItemClickListener(this));
        recyclerView.addItemDecoration(new SectionHeaderDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is built because the load task reaches the adapter through
        // getAdapter; if it started before, that call could find no adapter.
        lessons = loadLessons();
    }

    public final void showUpgradeDialog() {
        final AlertDialog upgradeDialog = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.lesson_download_errtitle))
                .setMessage(getContext().getString(R.string.rationale_to_enable_membership))
                .setNegativeButton(getContext().getString(R.string.button_cancel), new UpgradeCancelListener(this))
                .setPositiveButton(getContext().getString(R.string.member_activate), new UpgradeConfirmListener(this))
                .create();

        // AlertDialog creates its buttons when it is shown, so getButton is called only after
        // show().
        upgradeDialog.show();
        upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        upgradeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public void openVipMembership() {
        Intent intent = new Intent(getContext(), VipMembershipActivity.class);
        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lessons_catalogue,
                container, false);
        prefs = LifeCounter.getInstance(getContext());
        setupRecyclerView();
        return rootView;
    }
}
