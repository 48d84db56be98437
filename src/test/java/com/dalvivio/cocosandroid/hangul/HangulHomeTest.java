/*
 * Drives the Hangul tab of MainActivity through its RecyclerView, with HangulSteps doing the taps,
 * reading dialogs and checking which screen each tap started. The first test traces item counts as
 * the three sections open and close, then checks where their rows lead. The second test walks a
 * tile through the storage-permission gate and then the VIP gate, one after the other, because a
 * tile reaches the VIP check only after storage is granted.
 */
package com.dalvivio.cocosandroid.hangul;

import static com.dalvivio.cocosandroid.AppTestSupport.start;
import static com.dalvivio.cocosandroid.hangul.HangulSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the Hangul tab's sections, their expand and collapse, and the taps with their gates. */
@RunWith(RobolectricTestRunner.class)
public class HangulHomeTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTab() {
        reset();
        main = start(new Intent(app(), MainActivity.class));
        // The tab is switched by tag and the looper idled so its list exists before findViewById
        // runs.
        main.tabHost.setCurrentTabByTag("hangul");
        idle();
        list = main.findViewById(R.id.recyclerView);
    }

    private String header(int position) {
        // A holder only exists for a laid-out row, so the list scrolls there and idles before the
        // title is read.
        list.scrollToPosition(position);
        idle();
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
        return title.getText().toString();
    }

    @Test
    public void sectionsExpandCollapseAndOpenTheirScreens() {
        // about: header + 3 rows; vowels and consonants: header + 6 tiles each
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals("Learn more", header(0));
        tapRow(list, 0);
        // Expanding about adds its hidden rows: 18 becomes 21.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("Hide", header(0));
        tapRow(list, 7);
        // With about open, the consonants header sits at 7; expanding it replaces its 6 tiles with
        // 24, so 21 + 24 - 6 = 39.
        assertEquals(21 + 24 - 6, list.getAdapter().getItemCount());
        tapRow(list, 7);
        tapRow(list, 0);
        // Tapping both headers again folds them back to the starting count.
        assertEquals(18, list.getAdapter().getItemCount());

        tapRow(list, 1);
        // The first about row opens the detail screen with index 0; -1 would mean the extra is
        // missing.
        assertEquals(0, opened(main, AboutHangulDetailActivity.class).getIntExtra("HISTORY_DETAIL_SELECT_INDEX", -1));
        tapRow(list, 3);
        opened(main, HangulVowelsActivity.class);
        tapRow(list, 0);
        tapRow(list, 4);
        opened(main, HangulConsonantsActivity.class);
        tapRow(list, 5);
        opened(main, HangulBatchimActivity.class);
    }

    @Test
    public void tilesPassTheStorageAndVipGates() {
        // vowels are positions 5.. (header 4), consonants 12.. (header 11)
        tapRow(list, 5);
        // Without storage permission a vowel tile shows a Notice dialog, and its positive button
        // leads to the app's settings page.
        AlertDialog storage = latestDialog("Notice");
        press(storage, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        grantStorage();
        tapRow(list, 5);
        // With storage granted, the first vowel tile opens letter 1.
        assertEquals(1, letterOpened(main));

        // consonants expanded: ㄲ (consonant165) is tile 15, past the free rows
        tapRow(list, 11);
        tapRow(list, 12 + 15);
        // The negative button closes the VIP dialog without opening any screen.
        press(latestDialog("VIP"), AlertDialog.BUTTON_NEGATIVE);

        // Expanding vowels moves every later row, so vowel tile 12 is now at 5 + 12.
        tapRow(list, 4);
        tapRow(list, 5 + 12);
        press(latestDialog("VIP"), AlertDialog.BUTTON_POSITIVE);
        opened(main, VipMembershipActivity.class);

        becomeVip();
        tapRow(list, 5 + 12);
        // As VIP the same tile opens letter 220, and with vowels open the consonant tiles start at
        // 30, so ㄲ's tile 15 is at 30 + 15.
        assertEquals(220, letterOpened(main));
        tapRow(list, 30 + 15);
        assertEquals(165, letterOpened(main));
    }
}
