/*
 * Hosts the phrase home screen: a three-column grid RecyclerView that shows a daily-phrases
 * section and a video-categories section in one SectionedRecyclerViewAdapter. The fragment is also
 * the listener for both sections. Item clicks pass through a storage-permission check and a
 * free-limit check, which shows a VIP dialog, before starting a catalogue or video-list activity
 * with the clicked position as an extra. Header toggles flip a section's expanded state and tell
 * the adapter which rows after collapsedRowCount appeared or vanished. onCreateView must run
 * before any callback, because it sets session and adapter, and the click and toggle handlers read
 * them.
 */
package app.practice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.VideoListActivity;

import app.util.LifeCounter;
import app.util.PermissionHelper;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class PhrasesFragment extends Fragment implements VideoSectionAdapter.SectionListener, DailyPhrasesSection.HeaderToggleListener {
    public View rootView;
    /**
     * Built in onCreateView; both onToggleChanged overloads ask it for the per-section helper that
     * sends the row notifications.
     */
    public SectionedRecyclerViewAdapter adapter;

    /**
     * Free cut-off checked by onDailyItemClick: with 6, positions 0 to 5 open and 6 or higher show
     * the VIP dialog. A value of 0 turns the check off.
     */
    public int videoFreeLimit = 6;
    /**
     * Free cut-off checked by onVideoItemClick: with 1, only position 0 opens and position 1 or
     * higher shows the VIP dialog. A value of 0 turns the check off.
     */
    public int dailyFreeLimit = 1;
    /**
     * Rows a collapsed section keeps; both onToggleChanged methods remove or insert the rows after
     * them.
     */
    public int collapsedRowCount = 6;
    public static String[] videoCategories = {"video_Relationship", "video_Love", "video_Imperative", "video_Swear",
            "video_Honorific", "video_Daily", "video_Numbers", "video_Question", "video_Feelings", "video_Yes"};

    /**
     * Set in onCreateView from LifeCounter.getInstance; the click handlers call isVip() on it, so
     * it must not be read before the view is created.
     */
    public LifeCounter session;

    /**
     * Static accessor that returns the fragment's adapter, which is null until onCreateView has
     * run.
     */
    public static SectionedRecyclerViewAdapter getAdapter(PhrasesFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onVideoItemClick(String tile, int position) {
        Log.i("PhrasesFragment", tile + " " + position);
        // For a VIP user the limit becomes 0, which makes the "> 0" test below false. Nothing in
        // this class sets it back to 1 afterwards.
        if (session.isVip()) {
            dailyFreeLimit = 0;  // VIP 模式，取消限制
        }

        // Permission comes first: without storage access the dialog appears and the limit is not
        // checked at all.
        if(!PermissionHelper.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
            return ;
        }

        // Example with the default of 1: position 0 falls through to the intent, while position 2
        // gives 2 >= 1 and shows the VIP dialog instead.
        if (dailyFreeLimit > 0 && position >= dailyFreeLimit) {
            showVipDialog();
            return;
        }

        // 其他视频选中后跳转到新页面
        Intent intent = new Intent(requireContext(), VideoListActivity.class);
        intent.putExtra("SELECT_INDEX", position);
        startActivity(intent);
    }

    /**
     * The Cancel and Settings buttons get listeners that hold this fragment, so their handlers can
     * act on it.
     */
    public void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).setTitle(requireContext().getString(R.string.hint)).setMessage(requireContext().getString(R.string.storage_permission_text))
                .setNegativeButton(requireContext().getString(R.string.cancel), new PermissionCancelListener(this)).setPositiveButton(requireContext().getString(R.string.permission_settings), new PermissionConfirmListener(this)).create();

        alertDialog.show();
        // getButton is called only after show(), when the dialog's buttons exist; the positive
        // button takes the accent color and the negative one gray.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent)); //设置按钮颜色
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Built like showPermissionDialog but with VIP text; the positive button's listener receives
     * this fragment, and openVipPage is the method that starts the membership screen.
     */
    public final void showVipDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.vip_dialog_title))
                .setMessage(requireContext().getString(R.string.vip_dialog_message))
                .setNegativeButton(requireContext().getString(R.string.cancel), new VipCancelListener(this))
                .setPositiveButton(requireContext().getString(R.string.buy_vip),new VipConfirmListener(this)).create();

        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent)); //设置按钮颜色
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public void openVipPage() {
        Intent intent = new Intent(requireContext(), VipMembershipActivity.class);
        startActivity(intent);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.v("PhrasesFragment", "FragmentPlayer");

        // Permissions are requested each time the view is created, before the sections are built.
        PermissionHelper.requestPermissions(getActivity());

        session = LifeCounter.getInstance(requireContext());

        rootView = layoutInflater.inflate(R.layout.fragment_phrases, viewGroup, false);

        adapter = new SectionedRecyclerViewAdapter();

        CategoryBuilder categoryBuilder = new CategoryBuilder();

        // Sections are added in order, so the daily phrases appear above the video categories;
        // both are given this fragment as their listener.
        adapter.addSection(new DailyPhrasesSection(getString(R.string.daily_phrases), this, requireContext()));
        adapter.addSection(new VideoSectionAdapter(getString(R.string.video_phrases), categoryBuilder.build(requireContext(), R.array.video_category_array), this, requireContext()));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The grid has 3 spans; PhrasesSpanSizeLookup, given this fragment, decides how many spans
        // each position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(),3);
        layoutManager.setSpanSizeLookup(new PhrasesSpanSizeLookup(this)); // 设置跨度
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onToggleChanged(String title, VideoSectionAdapter section) {
        // State and count are read before flipping, so the branch follows the previous state: rows
        // are removed if it was expanded, inserted if not.
        SectionAdapter helper = adapter.getAdapterForSection(section);
        boolean isExpanded = section.isExpanded();
        int count = section.getContentItemsTotal();
        section.setExpanded(!isExpanded);
        helper.notifyHeaderChanged();
        if (isExpanded) {
            // Uses the count read before the flip. Example: an expanded section with 10 items
            // removes 10 - 6 = 4 rows starting at row 6, which leaves the first 6.
            helper.notifyItemRangeRemoved(collapsedRowCount, count - collapsedRowCount);
        } else {
            // Here the total is read after setExpanded, so it is the expanded size. Example: 10
            // items insert 4 rows at row 6.
            helper.notifyItemRangeInserted(collapsedRowCount, section.getContentItemsTotal() - collapsedRowCount);
        }
    }

    /**
     * Same steps as the VideoSectionAdapter overload, applied to the daily section: read the state
     * and count, flip, refresh the header, then remove or insert the rows past collapsedRowCount.
     */
    @Override
    public void onToggleChanged(String title, DailyPhrasesSection header) {
        SectionAdapter helper = adapter.getAdapterForSection(header);
        boolean isExpanded = header.isExpanded();
        int count = header.getContentItemsTotal();
        header.setExpanded(!isExpanded);
        helper.notifyHeaderChanged();
        if (isExpanded) {
            helper.notifyItemRangeRemoved(collapsedRowCount, count - collapsedRowCount);
        } else {
            helper.notifyItemRangeInserted(collapsedRowCount, header.getContentItemsTotal() - collapsedRowCount);
        }
    }

    @Override
    public void onDailyItemClick(String s, int position) {
        try {
            getResources().getStringArray(R.array.common_expressions_units);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("PhrasesFragment", s + " " + position);
        if (session.isVip()) {
            videoFreeLimit = 0;  // VIP 模式，取消限制
        }

        // Only positions 3 and above need storage permission here; positions 0 to 2 skip the
        // check.
        if(position >= 3) {
            if(!PermissionHelper.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
                return;
            }
        }

        // Example with the default of 6: position 5 opens the catalogue, position 6 shows the VIP
        // dialog. For a VIP user the limit is 0 and every position passes.
        if (videoFreeLimit > 0 && position >= videoFreeLimit) {
            showVipDialog();
            return;
        }

        // 其他视频选中后跳转到新页面
        Intent intent = new Intent(requireContext(), DailyPhrasesCatalogueActivity.class);
        // The catalogue activity receives the clicked position under the "PRAME_TYPE" key.
        intent.putExtra("PRAME_TYPE", position);

        startActivity(intent);
    }
}
