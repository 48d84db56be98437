/*
 * Checks the letter screens the Hangul tab opens: the about pages, the vowel and consonant grids,
 * the batchim list and a letter's detail screen with its handwriting pad. Each screen is started
 * directly with the extra it reads, and taps go through HangulSteps, so gates and opened letters
 * are checked the same way as in the tab tests. A StandInServer runs for every test; the detail
 * test stores a session for it and waits for the two videos the screen fetches and writes to
 * external storage.
 */
package com.dalvivio.cocosandroid.hangul;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static com.dalvivio.cocosandroid.hangul.HangulSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.hangul.ui.AboutHangulDetailAdapter;
import cn.jzvd.JzvdStd;
import standin.server.StandInServer;

/** Jobs 13-17: the about pages, the vowel and consonant grids, batchim rows, a letter's detail and handwriting. */
@RunWith(RobolectricTestRunner.class)
public class LetterScreensTest {

    /**
     * Started before and stopped after each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        reset();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type, String extra, int value) {
        // Puts the single int extra a screen reads; the grids read none, so they get an empty name
        // and 0.
        return start(new Intent(app(), type).putExtra(extra, value));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutPagesShowTheirTopic() {
        // Index 1 selects the page on how Hangul works; index 5 selects the syllables page, which
        // hides the first slide layout.
        AboutHangulDetailActivity structure = open(AboutHangulDetailActivity.class, "HISTORY_DETAIL_SELECT_INDEX", 1);
        assertEquals("How Hangul works", text(structure.getWindow().getDecorView(), R.id.hangul_title));
        assertEquals(View.VISIBLE, structure.slideLayout2.getVisibility());
        assertEquals("ㄱ + ㅏ + ㅇ = 강", structure.description7.getText().toString());
        AboutHangulDetailActivity syllables = open(AboutHangulDetailActivity.class, "HISTORY_DETAIL_SELECT_INDEX", 5);
        assertEquals("Without a first sound, ㅇ fills the place.", syllables.description4.getText().toString());
        assertEquals(View.GONE, syllables.slideLayout1.getVisibility());
        click(syllables, R.id.hangul_close);
        // The close button finishes the activity.
        assertTrue(syllables.isFinishing());
    }

    @Test
    public void gridsOpenFreeLettersAndAskVipBeyond() {
        HangulVowelsActivity vowels = open(HangulVowelsActivity.class, "", 0);
        // the header is position 0; tile n + 1 is row n
        tapRow(vowels.recyclerView, 1);
        // The first tap without permission asks for storage; declining opens nothing, so the same
        // row is tapped again after the grant.
        press(latestDialog("Storage permission"), AlertDialog.BUTTON_NEGATIVE);
        grantStorage();
        tapRow(vowels.recyclerView, 1);
        assertEquals(1, letterOpened(vowels));
        // Row 13 lies past the free vowels and asks for VIP; the positive button opens the
        // membership screen.
        tapRow(vowels.recyclerView, 13);
        press(latestDialog("Become VIP"), AlertDialog.BUTTON_POSITIVE);
        opened(vowels, VipMembershipActivity.class);

        HangulConsonantsActivity consonants = open(HangulConsonantsActivity.class, "", 0);
        assertEquals("Consonants", text(consonants.getWindow().getDecorView(), R.id.hangul_title));
        tapRow(consonants.recyclerView, 9);
        // Row 9 opens letter 99, the last free consonant here; row 10 needs VIP and then opens
        // 110.
        assertEquals(99, letterOpened(consonants));
        tapRow(consonants.recyclerView, 10);
        latestDialog("Become VIP");
        becomeVip();
        tapRow(consonants.recyclerView, 10);
        assertEquals(110, letterOpened(consonants));
    }

    @Test
    public void batchimRowsPlayOpenAndPractise() {
        HangulBatchimActivity batchim = start(new Intent(app(), HangulBatchimActivity.class));
        // The adapter is set after the batchim rows load.
        waitFor(() -> batchim.adapter != null);
        RecyclerView rows = batchim.recyclerView;
        assertEquals(8, rows.getAdapter().getItemCount());
        // Row 0 is tapped before row 1 is read.
        tapRow(rows, 0);
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("ㄱ ㄲ ㅋ → [k]", text(first, R.id.consonant_title));
        assertEquals("ㄱ", text(first, R.id.letter_title));

        Recorder sounds = new Recorder();
        ((AboutHangulDetailAdapter) rows.getAdapter()).audioPlayer = sounds;
        first.findViewById(R.id.letter_play_button).performClick();
        assertEquals("korean11", sounds.played.get(0));
        first.findViewById(R.id.letter_title).performClick();
        // The first batchim row is letter 11, the same ㄱ that letterId 11 holds in the packaged
        // database.
        assertEquals(11, letterOpened(batchim));
        first.findViewById(R.id.letter_stroke_button).performClick();
        idle();
        // The stroke button shows a popup window on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void letterDetailShowsExamplesSoundsAndFetchesItsVideos() {
        // Both are set before the screen starts, since the test later waits for videos the screen
        // fetches from the server and writes to external storage.
        storeSession(server);
        grantStorage();
        HangulVowelConsonantsDetailActivity detail = open(HangulVowelConsonantsDetailActivity.class, "SELECT_LETTER", 22);
        Recorder sounds = new Recorder();
        detail.audioPlayer = sounds;
        View root = detail.getWindow().getDecorView();
        // The third example row turning visible marks the letter's data as shown.
        waitFor(() -> root.findViewById(R.id.letter_example_row3).getVisibility() == View.VISIBLE);
        assertEquals("ㄴ", text(root, R.id.hangul_title));
        assertEquals("사과", text(root, R.id.letter_example_word1));
        assertEquals("apple", text(root, R.id.letter_example_meaning1));
        assertEquals("Say the consonant, then the vowel.", text(root, R.id.letter_usage));
        for (int id : new int[]{R.id.letter_example_play1, R.id.letter_example_play3, R.id.letter_play, R.id.letter_name_play}) {
            click(detail, id);
        }
        // The order follows the clicks: example 1, example 3, the letter itself, then its name,
        // which plays dbv2.
        assertEquals("[dbv1, dbv3, korean22, dbv2]", sounds.played.toString());

        // both videos were missing: fetched through getDownloadFileUrl.do into .KoreanLetter
        File dir = new File(Environment.getExternalStorageDirectory(), ".KoreanLetter");
        File pronunciation = new File(dir, "letter_pronunciation_22.mp4");
        File strokes = new File(dir, "letter_strokes_22.mp4");
        // Both files must exist and be non-empty; the player is then pointed at the local file's
        // path.
        waitFor(() -> pronunciation.length() > 0 && strokes.length() > 0);
        JzvdStd video = root.findViewById(R.id.pronunciation_video);
        assertEquals(pronunciation.getPath(), video.jzDataSource.getCurrentUrl().toString());
        waitFor(() -> video.posterImageView.getDrawable() != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handwritingPadDrawsAndClears() {
        HangulVowelConsonantsDetailActivity detail = open(HangulVowelConsonantsDetailActivity.class, "SELECT_LETTER", 1);
        waitFor(() -> detail.findViewById(R.id.handwriting_button).hasOnClickListeners());
        click(detail, R.id.handwriting_button);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        PaintView pad = shown.getContentView().findViewById(R.id.handwriting_pad);
        long t = SystemClock.uptimeMillis();
        // All three events share time t: down at (100, 100), a move to (200, 100) and up there.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 100, 0));
        // The stroke begins at (100, 100), so that pixel must be black.
        assertEquals(Color.BLACK, pad.bitmap.getPixel(100, 100));
        // Clears the flag so wasInvalidated below reflects only the clear button.
        shadowOf(pad).clearWasInvalidated();
        ((View) pad.getParent()).findViewById(R.id.handwriting_clear).performClick();
        // Clearing paints the pad white again and invalidates the view.
        assertEquals(Color.WHITE, pad.bitmap.getPixel(100, 100));
        assertTrue(shadowOf(pad).wasInvalidated());
    }
}
