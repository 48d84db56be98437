/*
 * Covers the two letter charts hosted in MainActivity's "chart" and "chart2" tabs. Each test
 * fetches the fragment for its tab, swaps its sound player for a Recorder, waits for its letter
 * list and then taps cells of its GridView. Cell looks are compared by drawable ConstantState to
 * see which cell is highlighted, and the recorded sound names show what each tap played. The VIP
 * and storage gates are passed in turn by changing state through HangulSteps and tapping again.
 */
package com.dalvivio.cocosandroid.hangul;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static com.dalvivio.cocosandroid.hangul.HangulSteps.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hangul.ui.LetterContentFragment;
import app.hangul.ui.SecondLetterFragment;

/** Jobs 18-19: the two letter charts, their popups, sounds and gates. */
@RunWith(RobolectricTestRunner.class)
public class LetterChartsTest {

    private MainActivity main;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty record.
     */
    private final Recorder sounds = new Recorder();

    @Before
    public void openMain() {
        reset();
        main = start(new Intent(app(), MainActivity.class));
    }

    private <T> T tab(String tag) {
        main.tabHost.setCurrentTabByTag(tag);
        idle();
        // Unchecked cast: the type of the caller's variable picks T, so a wrong tag fails only
        // when the fragment is used.
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static ImageView tap(GridView grid, int position) {
        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible one.
        ImageView cell = (ImageView) grid.getChildAt(position - grid.getFirstVisiblePosition());
        // The position is passed as the item id too.
        grid.performItemClick(cell, position, position);
        idle();
        return cell;
    }

    /** Drawables of one placeholder image share their state. */
    private static Object look(ImageView view) {
        // Drawables from one resource share a ConstantState, so equal states mean two views show
        // the same image.
        return view.getDrawable().getConstantState();
    }

    @Test
    public void chartCellShowsItsPopupSoundAndDetailBelow110() {
        LetterContentFragment chart = tab("chart");
        chart.soundPlayer = sounds;
        // Cells exist only after the fragment has loaded its letters.
        waitFor(() -> chart.letterItems != null);
        GridView grid = chart.letterView.gridView;
        // Cell 22 is read before any tap, as the look of a cell that is not selected.
        Object normal = look((ImageView) grid.getChildAt(22));
        // a right-hand cell: shifted left by the popup's width, it stays on the screen from the first tap
        tap(grid, 8);
        assertTrue(chart.popupView.getLeft() >= 0 && chart.popupView.getRight() <= grid.getWidth());

        // a spelling-tip cell: tip and detail button
        ImageView cell = tap(grid, 22);
        // The tapped cell changes its image while selected, and the popup shows an image different
        // from the cell.
        assertNotEquals(normal, look(cell));
        assertSame(chart.letterView, chart.popupView.getParent());
        assertNotEquals(look(cell), look(chart.popupImage));
        assertEquals("Say the consonant, then the vowel.", chart.spellText.getText().toString());
        assertEquals(View.VISIBLE, chart.detailButton.getVisibility());
        // a syllable: its example's meaning, no detail; the previous cell turns back
        tap(grid, 23);
        // Tapping another cell gives cell 22 its first look back.
        assertEquals(normal, look(cell));
        assertEquals("child", chart.translationText.getText().toString());
        assertEquals(View.GONE, chart.detailButton.getVisibility());
        chart.soundButton.performClick();
        // Taps on 8, 22 and 23 each played their cell's sound, and the sound button replayed 23.
        assertEquals("[korean8, korean22, korean23, korean23]", sounds.played.toString());

        // Cell 110 shows no detail button until the member flag is set; the button then meets the
        // storage Notice, and only after the grant does it open letter 110.
        tap(grid, 110);
        assertEquals(View.GONE, chart.detailButton.getVisibility());
        becomeVip();
        tap(grid, 110);
        assertEquals(View.VISIBLE, chart.detailButton.getVisibility());
        chart.detailButton.performClick();
        press(latestDialog("Notice"), AlertDialog.BUTTON_NEGATIVE);
        grantStorage();
        chart.detailButton.performClick();
        assertEquals(110, letterOpened(main));
    }

    @Test
    public void secondChartAsksVipThenShowsItsPopup() {
        SecondLetterFragment chart = tab("chart2");
        chart.soundPlayer = sounds;
        waitFor(() -> chart.letterModels != null);
        GridView grid = chart.letterView.gridView;
        tap(grid, 13);
        // Without VIP, cell 13 leaves the popup unattached and asks to upgrade instead.
        assertNull(chart.popupView.getParent());
        press(latestDialog("Upgrade"), AlertDialog.BUTTON_POSITIVE);
        opened(main, VipMembershipActivity.class);

        becomeVip();
        tap(grid, 13);
        assertSame(chart.letterView, chart.popupView.getParent());
        // After becoming VIP the same cell shows its popup, with the play icon hidden and the
        // example's meaning.
        assertEquals(View.GONE, chart.playIcon.getVisibility());
        assertEquals("bag", chart.translationText.getText().toString());
        tap(grid, 24);
        assertEquals("Say the consonant, then the vowel.", chart.spellSkillText.getText().toString());
        chart.playIcon.performClick();
        // Cell 24's play icon opens letter 22, so on this chart cell position and letter number
        // differ.
        assertEquals(22, letterOpened(main));
        chart.detailButton.performClick();
        // This chart's sounds carry a "two" suffix; the detail button replayed cell 24's sound.
        assertEquals("[korean13two, korean24two, korean24two]", sounds.played.toString());
    }
}
