/*
 * Robolectric tests of the phrases tab in MainActivity: a grid with a daily-phrases section and a
 * phrase-videos section, each with a header and ten category cells. The tall screen qualifier lets
 * all 22 cells get view holders after layout. Tapping a header collapses or expands its section.
 * Without the storage permission, a category shows a Notice dialog; with it, the first categories
 * open their screens, and later ones show a VIP dialog unless LifeCounter marks the user as a
 * member.
 */
package com.dalvivio.cocosandroid.phrases;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class PhrasesTabTest extends PhrasesTestBase {

    private MainActivity main;
    private RecyclerView grid;

    private void openTab() {
        main = start(new Intent(app, MainActivity.class));
        main.tabHost.setCurrentTabByTag("phrases");
        shadowOf(Looper.getMainLooper()).idle();
        // The grid is found inside the fragment's view by id once the tab switch has run.
        grid = main.getSupportFragmentManager().findFragmentByTag("phrases").getView().findViewById(R.id.recyclerView);
        layout(main);
    }

    /** Taps the grid cell at an adapter position; returns the dialog or the screen it opened. */
    private void tap(int position) {
        // Clearing the dialogs first means dialogTitle sees only a dialog that this tap opened.
        ShadowAlertDialog.reset();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Gives null when no dialog was shown since the last reset.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    /** The next screen opened, past the tab's permission requests. */
    private Intent started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Intents with no component are dropped until one names an activity or the queue is empty,
        // in which case null is returned.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void sectionsListTheCategoriesAndCollapseAndExpand() {
        openTab();
        // daily header, 10 categories, video header, 10 categories
        assertEquals(22, grid.getAdapter().getItemCount());
        TextView dailyHeader = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subtitle);
        assertEquals("Daily phrases", dailyHeader.getText().toString());
        assertEquals("Shopping", ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.textGenerated)).getText().toString());
        assertEquals("Phrase videos", ((TextView) grid.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Love", ((TextView) grid.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.textGenerated)).getText().toString());

        // Collapsing the daily section hides 4 cells (22 to 18) and keeps its header and 6
        // categories, so the video header moves to 1 + 6 = 7.
        tap(0);
        layout(main);
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals("Phrase videos", ((TextView) grid.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.subtitle)).getText().toString());
        tap(7);
        layout(main);
        // Collapsing the video section as well gives 14; expanding daily moves the video header
        // back to 11, and expanding it restores 22.
        assertEquals(14, grid.getAdapter().getItemCount());
        tap(0);
        tap(11);
        layout(main);
        assertEquals(22, grid.getAdapter().getItemCount());
    }

    @Test
    public void storagePermissionThenVipGateTheCategories() {
        openTab();
        // Daily category positions are offset by 1 for the header, and position 12 is video
        // category 0. Without the permission, both show Notice, yet daily category 2 still opens
        // the catalogue.
        tap(1 + 3);
        assertEquals("Notice", dialogTitle());
        tap(12);
        assertEquals("Notice", dialogTitle());
        tap(1 + 2);
        assertEquals(DailyPhrasesCatalogueActivity.class.getName(), started().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(1 + 5);
        Intent daily = started();
        // With the permission granted, daily category 5 opens with PRAME_TYPE 5, and video
        // category 0 opens VideoListActivity with SELECT_INDEX 0.
        assertEquals(5, daily.getIntExtra("PRAME_TYPE", -1));
        tap(12);
        Intent video = started();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("SELECT_INDEX", -1));

        tap(1 + 6);
        // Daily category 6 shows the VIP dialog and starts nothing; video category 1, at position
        // 13, shows one too, and its positive button opens the membership screen.
        assertEquals("VIP", dialogTitle());
        assertNull(started());
        tap(13);
        AlertDialog vip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipMembershipActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void membersOpenEveryCategory() {
        // Both membership and the permission are set before the tab opens, so category 9 of each
        // section opens with 9 in its extra and no dialog appears.
        sp.setMember(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab();
        tap(1 + 9);
        assertEquals(9, started().getIntExtra("PRAME_TYPE", -1));
        tap(12 + 9);
        assertEquals(9, started().getIntExtra("SELECT_INDEX", -1));
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
