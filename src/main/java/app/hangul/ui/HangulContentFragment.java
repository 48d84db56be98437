/*
 * Builds the Hangul home list: one SectionedRecyclerViewAdapter holds three blocks (about, vowels,
 * consonants) in a grid of spanCount columns. Each block calls back into this fragment. The
 * fragment flips a block's expanded flag and tells the sectioned adapter which rows appeared or
 * vanished, and it turns taps into screen launches. A letter tap passes through a fixed chain:
 * skip certain indices, apply the free limit unless the user has access, require storage
 * permission, then open the detail screen with the tapped index. Both dialogs send their buttons
 * to small listener classes that hold this fragment.
 */
package app.hangul.ui;

import android.Manifest;
import android.app.AlertDialog;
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

import app.util.LifeCounter;
import app.util.PermissionHelper;
import app.util.ResourceHelper;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.hangul.AboutHangulDetailActivity;
import com.dalvivio.cocosandroid.hangul.HangulBatchimActivity;
import com.dalvivio.cocosandroid.hangul.HangulConsonantsActivity;
import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;
import com.dalvivio.cocosandroid.hangul.HangulVowelsActivity;

/**
 * Serves as listener for all three block adapters, so every expand toggle and tile tap from the
 * list arrives here.
 */
public class HangulContentFragment extends Fragment implements HangulHistoryAdapter.HistoryListener,
        HangulVowelsAdapter.VowelsListener, HangulConsonantsAdapter.ConsonantsListener {

    private static final String TAG = "ContentFragmentHangul";
    public View rootView;
    public RecyclerView recyclerView;
    public SectionedRecyclerViewAdapter adapter;
    /**
     * Tiles a collapsed vowels or consonants block keeps; toggling removes or inserts the rest
     * after them. The about block keeps a fixed 3 instead.
     */
    public int collapsedTileCount = 6;
    /**
     * Passed to the GridLayoutManager once in onCreateView; the manager gets the value, so later
     * changes to this field do not resize the grid.
     */
    public int spanCount = 3;
    public int selectedIndex;
    public String selectedName;
    /**
     * Intent extra key that carries the tapped letter index to
     * HangulVowelConsonantsDetailActivity, for both vowel and consonant taps.
     */
    public String selectLetterExtra = "SELECT_LETTER";
    /**
     * Vowel tiles whose freeIndex is at or above this value need VIP. The value is set to 0 once
     * hasAccess is true, which turns the check off for the rest of this fragment's life.
     */
    public int vowelsFreeLimit = 12;
    /**
     * Same rule for consonant tiles: freeIndex 9 and above need VIP unless hasAccess has set this
     * to 0.
     */
    public int consonantsFreeLimit = 9;
    /**
     * Fetched in onCreateView; both letter-tap handlers call hasAccess on it, so taps must not
     * arrive before the view exists.
     */
    public LifeCounter purchaseManager;

    public static SectionedRecyclerViewAdapter getAdapter(HangulContentFragment fragment) {
        return fragment.adapter;
    }

    public static int getSpanCount(HangulContentFragment fragment) {
        return fragment.spanCount;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    /**
     * Offers a way to the permission settings; both buttons are handled by listener classes that
     * receive this fragment.
     */
    public void showStoragePermissionDialog(){
        AlertDialog managerDialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.hint))
                .setMessage(requireContext().getString(R.string.storage_permission_text))
                .setNegativeButton(requireContext().getString(R.string.cancel), new StorageCancelClickListener(this))
                .setPositiveButton(requireContext().getString(R.string.permission_settings), new StorageSettingsClickListener(this))
                .create();

        // Buttons are recoloured only after show(), because AlertDialog sets up its buttons when
        // shown; before that, getButton returns null.
        managerDialog.show();
        managerDialog.getButton(managerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent));
        managerDialog.getButton(managerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Asks the user to upgrade. Cancel goes to VipCancelClickListener and the upgrade button to
     * VipUpgradeClickListener, each given this fragment; the buttons are styled after show() for
     * the same reason as in the storage dialog.
     */
    public final void showVipDialog() {
        AlertDialog vipDialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.vip_dialog_title))
                .setMessage(requireContext().getString(R.string.vip_dialog_text))
                .setNegativeButton(requireContext().getString(R.string.cancel), new VipCancelClickListener(this))
                .setPositiveButton(requireContext().getString(R.string.vip), new VipUpgradeClickListener(this))
                .create();

        vipDialog.show();
        vipDialog.getButton(vipDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent));
        vipDialog.getButton(vipDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Opens the membership screen from this fragment's context; requireContext throws if the
     * fragment is not attached.
     */
    public void openVipMembership() {
        Intent intent = new Intent(requireContext(), VipMembershipActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.hangul_content_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        purchaseManager = LifeCounter.getInstance(requireContext());
        adapter = new SectionedRecyclerViewAdapter();

        // 关于韩文、韩文变音、韩文辅音简介
        HangulHistoryAdapter aboutHangulAdapter = new HangulHistoryAdapter(ResourceHelper.getString(requireContext(), "about_hangul"), this, requireContext());
        // Each block gets a title looked up by resource name and this fragment as its listener;
        // the order of addSection below fixes their order on screen.
        HangulVowelsAdapter vowelsAdapter = new HangulVowelsAdapter(ResourceHelper.getString(requireContext(), "vowels"), this, requireContext());
        HangulConsonantsAdapter consonantsAdapter = new HangulConsonantsAdapter(ResourceHelper.getString(requireContext(), "consonants"), this, requireContext());

        // 关于韩文
        adapter.addSection(aboutHangulAdapter);
        //  韩文变音title关于韩文变音简介
        adapter.addSection(vowelsAdapter);
        //  韩文辅音
        adapter.addSection(consonantsAdapter);

        GridLayoutManager gridManager = new GridLayoutManager(requireContext(), spanCount);
        // Set before the manager goes to the recycler view, so the first layout already uses these
        // span sizes.
        gridManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, aboutHangulAdapter));


        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    //  韩文变音
    @Override
    public void onVowelsItemSwitched(String text, HangulVowelsAdapter adapter) {
        // isExpanded and itemCount are read before the flag flips, so the branch acts on the old
        // state: rows are removed when it was expanded and inserted when it was collapsed.
        SectionAdapter holder = this.adapter.getAdapterForSection(adapter);
        //确定是伸缩展开还是收缩关闭
        boolean isExpanded = adapter.isExpanded();
        // itemCount is the block's count before the toggle, and it is used as the range size
        // below.
        int itemCount = adapter.getItemCount();
        adapter.setExpanded(!isExpanded);

        holder.notifyHeaderChanged();
        // Example: collapsedTileCount 6 and an expanded block with itemCount 20 reports a removal
        // starting at position 6 with count 20; a collapsed one reports an insertion with the same
        // start and its old count.
        if (isExpanded)
            holder.notifyItemRangeRemoved(collapsedTileCount, itemCount);
        else
            holder.notifyItemRangeInserted(collapsedTileCount, itemCount);
    }

    // 韩文变音详情
    @Override
    public void onItemVowelsViewClicked(String text, int index, int freeIndex) {
        Log.i(TAG, "onItemVowelsViewClicked:" + index);
        // Indices 11 and 12 return before any limit or permission check, so they neither open a
        // screen nor show a dialog.
        if (index == 11 || index == 12) {
            return;
        }
        if (purchaseManager.hasAccess()) vowelsFreeLimit = 0;
        // With the limit at 12, freeIndex 11 passes and freeIndex 12 opens the VIP dialog. The
        // limit tests freeIndex while the intent carries index, so the two numbers can differ.
        if (vowelsFreeLimit > 0 && freeIndex >= vowelsFreeLimit) {
            showVipDialog();
            return;
        }
        // Storage permission is checked after the VIP check; without it only the settings dialog
        // appears and no screen opens.
        if (!PermissionHelper.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionDialog();
            return;
        }
        Intent intent = new Intent(requireContext(), HangulVowelConsonantsDetailActivity.class);
        intent.putExtra(selectLetterExtra, index);
        startActivity(intent);
    }

    //  韩文辅音
    @Override
    public void onItemConsonantsViewClicked(String text, int index, int freeIndex) {
        Log.i(TAG, "onItemConsonantsViewClicked:" + index);
        // Here the skip test uses freeIndex, not index: a tile with freeIndex 14 does nothing at
        // all.
        if (freeIndex == 14) {
            return;
        }
        if (purchaseManager.hasAccess()) consonantsFreeLimit = 0;
        // With the limit at 9, freeIndex 8 passes and 9 and above open the VIP dialog; after
        // hasAccess sets the limit to 0, every tile passes.
        if (consonantsFreeLimit > 0 && freeIndex >= consonantsFreeLimit) {
            showVipDialog();
            return;
        }
        if (!PermissionHelper.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionDialog();
            return;
        }
        Intent intent = new Intent(requireContext(), HangulVowelConsonantsDetailActivity.class);
        intent.putExtra(selectLetterExtra, index);
        startActivity(intent);
    }

    //  韩文辅音 title
    @Override
    public void onConsonantsItemSwitched(String text, HangulConsonantsAdapter adapter) {
        // Same flip-then-notify as the vowels block, with collapsedTileCount as the first changed
        // position and the old itemCount as the range size.
        SectionAdapter holder = this.adapter.getAdapterForSection(adapter);
        boolean isExpanded = adapter.isExpanded();
        int itemCount = adapter.getItemCount();
        adapter.setExpanded(!isExpanded);
        holder.notifyHeaderChanged();
        if (isExpanded)
            holder.notifyItemRangeRemoved(collapsedTileCount, itemCount);
        else
            holder.notifyItemRangeInserted(collapsedTileCount, itemCount);
    }

    @Override
    public void onHeaderClicked(String text, HangulHistoryAdapter section) {

        // Same flip-then-branch as the other blocks, but the collapsed block keeps a fixed 3 rows.
        SectionAdapter holder = this.adapter.getAdapterForSection(section);
        boolean isExpanded = section.isExpanded();
        int itemCount = section.getItemCount();
        section.setExpanded(!isExpanded);

        holder.notifyHeaderChanged();
        if (isExpanded) {

            holder.notifyItemRangeRemoved(3, itemCount);
        } else {

            holder.notifyItemRangeInserted(3, itemCount);
        }
    }

    @Override
    public void onItemClicked(String text, int index) {
        // Indices 2, 3 and 4 open the vowel, consonant and batchim screens. Any other index, 0 and
        // 1 included, opens the about detail screen with that index.
        Log.i(TAG, "onItemRootViewClicked:" + index);
        //  韩文变音
        if (index == 2) {
            startActivity(new Intent(requireContext(), HangulVowelsActivity.class));
            return;
        }
        //  韩文辅音
        if (index == 3) {
            startActivity(new Intent(requireContext(), HangulConsonantsActivity.class));
            return;
        }

        //RECYCLER_VIEW批次
        if (index == 4){
            startActivity(new Intent(requireContext(), HangulBatchimActivity.class));
            return;
        }

        Intent intent = new Intent(requireContext(), AboutHangulDetailActivity.class);
        // Sent under HISTORY_DETAIL_SELECT_INDEX, not the selectLetterExtra key used by letter
        // taps.
        intent.putExtra("HISTORY_DETAIL_SELECT_INDEX", index);
        startActivity(intent);
    }
}
