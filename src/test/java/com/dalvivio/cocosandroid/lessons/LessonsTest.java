/*
 * Robolectric tests for two screens: the lessons tab of MainActivity and the lesson screen,
 * LessonDetailActivity, both driven through their real views. Each test clears
 * AppDataBase.instance first and closes the database afterwards, so the lesson data is built fresh
 * every time. ShadowMediaPlayer gives every source a length of 12 s, and the seek bar maximum and
 * the duration text are checked against that. The lesson tests bind a real PlayerService, move
 * simulated time forward on the main looper, and read the progress, the row highlights and the
 * texts through static members of the activity and its fragments.
 */
package com.dalvivio.cocosandroid.lessons;

import static com.dalvivio.cocosandroid.AppTestSupport.closeDatabase;
import static com.dalvivio.cocosandroid.AppTestSupport.layout;
import static com.dalvivio.cocosandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.LessonDetailActivity;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.service.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.lesson.playback.CataloguePlayerFragment;
import app.lesson.playback.LessonWordsFragment;
import app.playback.PlaybackProgressThread;
import app.practice.LessonsCatalogueFragment;
import app.util.LifeCounter;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    private Application app;
    /**
     * Holds the activity that openLesson starts, so tearDown can destroy it; it stays null in
     * tests that never open a lesson, and tearDown then skips it.
     */
    private ActivityController<LessonDetailActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static singleton makes AppDataBase.getInstance build a new database for
        // this test's Application instead of reusing one made for an earlier test.
        AppDataBase.instance = null;
        // the host's MediaPlayer knows no media: every lesson asset plays 12 s
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // Runs after the activity is destroyed, so nothing in the activity can still use the
        // database once it is closed.
        closeDatabase();
    }

    private static void play(long millis) {
        // The main looper is paused in Robolectric, so this runs every task and delayed message
        // due within the given simulated time; the player's periodic updates fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static int progress() {
        // Read through a static getter, so the value comes from whichever LessonDetailActivity
        // last set up the seek bar.
        return LessonDetailActivity.getSeekBar().getProgress();
    }

    /** Opens lesson1 as a lesson row does; the real PlayerService answers the bind. */
    private LessonDetailActivity openLesson() {
        // The service is created directly, and its binder is registered for its component name, so
        // the activity's bindService connects to this same instance.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(null));
        Intent intent = new Intent(app, LessonDetailActivity.class)
                .putExtra("lessonTitle", "Lesson 1").putExtra("lessonTag", "lesson1");
        controller = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup();
        // setup has taken the activity through create, start and resume; this then waits until the
        // course list holds the lesson's four dialogue lines.
        waitFor(() -> CataloguePlayerFragment.getCourseItems().size() == 4);
        return controller.get();
    }

    private void tapRow(LessonDetailActivity activity, int listId, int row) {
        layout(activity);
        // The RecyclerView must be child 0 of the container with the given id. The layout call
        // comes first because without it findViewHolderForAdapterPosition finds no holders.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(listId)).getChildAt(0);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static String text(LessonDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lessonsTabListsTheLessonsAndGatesTheSixth() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching the tab commits a fragment transaction, and the idle call runs it so the
        // fragment can be found by its tag.
        main.tabHost.setCurrentTabByTag("lessons");
        shadowOf(Looper.getMainLooper()).idle();
        LessonsCatalogueFragment tab = (LessonsCatalogueFragment) main.getSupportFragmentManager().findFragmentByTag("lessons");
        // Both counts must reach 8: the adapter's rows and the fragment's lessons list.
        waitFor(() -> tab.adapter.getItemCount() == 8 && tab.lessons.size() == 8);
        RecyclerView list = tab.recyclerView;
        // A 1000 by 4000 layout gives every row a view holder, including row 5 and the header at
        // position 4.
        layout(list, 1000, 4000);

        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lesson 1", ((TextView) row0.findViewById(R.id.lesson_item_title)).getText().toString());
        assertEquals(R.drawable.lesson_icon, shadowOf(((ImageView) row0.findViewById(R.id.lesson_item_icon))
                .getDrawable()).getCreatedFromResId());
        // chapters start sections: a header band above lessons 1 and 5, a 1 px line above the others
        assertTrue(tab.adapter.isHeader(4));
        assertEquals("Chapter 2", tab.adapter.getHeaderText(4));
        // Row 0's top is below 1 because the chapter header band sits above it; row 1's top is
        // exactly 1 px below row 0's bottom, which is the divider line.
        assertTrue(row0.getTop() > 1);
        assertEquals(1, list.findViewHolderForAdapterPosition(1).itemView.getTop() - row0.getBottom());

        row0.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Lesson 1", open.getStringExtra("lessonTitle"));
        assertEquals("lesson1", open.getStringExtra("lessonTag"));

        // the sixth lesson asks for VIP; its confirm opens the membership screen
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The gated row starts no activity by itself; only the dialog's positive button leads on,
        // and the idle call then runs the work it posted.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.rationale_to_enable_membership), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipMembershipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a member (stored by a log-in with memberFlag 10006) opens it
        LifeCounter.getInstance(app).setMember(true);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("lesson6", shadowOf(main).getNextStartedActivity().getStringExtra("lessonTag"));
    }

    @Test
    public void lessonPlaysItsAudioAndRowTapsSeek() {
        LessonDetailActivity lesson = openLesson();
        assertEquals("Lesson 1", text(lesson, R.id.lesson_title));
        lesson.findViewById(R.id.lesson_tab_grammar).performClick();
        assertTrue(text(lesson, R.id.lesson_grammar_text).contains("Polite endings"));
        assertEquals(4, LessonWordsFragment.getWordItems().size());

        // the dialogue audio starts at once; each second the bar, the times and the highlight follow
        play(700);
        // After 700 ms of simulated play, the wait lasts until the bar reaches 700; the first
        // dialogue line covers 0 to 2400 ms, so row 0 is highlighted.
        waitFor(() -> progress() >= 700);
        assertEquals(12000, LessonDetailActivity.getSeekBar().getMax());
        assertEquals("00:12", text(lesson, R.id.lesson_duration));
        assertEquals("00:01", text(lesson, R.id.lesson_position));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.lesson_pause).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.lesson_loading).getVisibility());
        assertEquals(0, CataloguePlayerFragment.courseAdapter.selectedPosition);

        // a dialogue row seeks to its start (0:05.000); the highlight stays with it
        lesson.findViewById(R.id.lesson_tab_dialogue).performClick();
        // Row 2 starts at 5000 ms. After the seek, 200 ms of play puts the bar at 5200 or more,
        // and the position text reads "00:05".
        tapRow(lesson, R.id.lesson_dialogue_container, 2);
        assertEquals(2, CataloguePlayerFragment.courseAdapter.selectedPosition);
        play(200);
        waitFor(() -> progress() >= 5200);
        assertEquals("00:05", text(lesson, R.id.lesson_position));
        assertEquals(2, CataloguePlayerFragment.courseAdapter.selectedPosition);

        // a word row plays the words audio from that word (0:01.500) and clears the dialogue highlight
        lesson.findViewById(R.id.lesson_tab_words).performClick();
        // Word row 1 starts the words audio at 1500 ms, so 1600 ms of play gives about 3100. The
        // upper bound of 4400 keeps the check ahead of word 3, which starts at 4500, so the
        // highlight must be on word 2.
        tapRow(lesson, R.id.lesson_words_container, 1);
        assertEquals(1, LessonWordsFragment.wordsAdapter.selectedPosition);
        assertEquals(-1, CataloguePlayerFragment.courseAdapter.selectedPosition);
        play(1600);
        waitFor(() -> progress() >= 3100 && progress() < 4400);
        assertEquals(2, LessonWordsFragment.wordsAdapter.selectedPosition);

        // pause: the play button comes back and no row is highlighted; play resumes
        lesson.findViewById(R.id.lesson_pause).performClick();
        waitFor(() -> lesson.findViewById(R.id.lesson_play).getVisibility() == View.VISIBLE);
        assertEquals(-1, LessonWordsFragment.wordsAdapter.selectedPosition);
        lesson.findViewById(R.id.lesson_play).performClick();
        waitFor(() -> lesson.findViewById(R.id.lesson_pause).getVisibility() == View.VISIBLE);
    }

    /**
     * Builds a progress report as a Bundle with the keys duration (always 12000), currentPosition,
     * isPlaying and list, the last naming the track. It posts the report to the static
     * progressHandler and idles the main looper, so the report is handled before the caller
     * asserts.
     */
    private static void progress(int position, boolean playing, String track) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("duration", 12000);
        bundle.putInt("currentPosition", position);
        bundle.putBoolean("isPlaying", playing);
        bundle.putString("list", track);
        message.setData(bundle);
        LessonDetailActivity.progressHandler.sendMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void highlightFollowsTheTimeOfItsOwnTrack() throws InterruptedException {
        openLesson();
        // the service's own reports end; the test sends its own
        LessonDetailActivity.playbackService.stopProgressUpdates();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof PlaybackProgressThread) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // dialogue lines 0:00.000-0:02.400, 0:02.500-0:04.900, ...; words ..., 0:04.500-0:05.900
        progress(3000, true, "lesson1");
        assertEquals(1, CataloguePlayerFragment.courseAdapter.selectedPosition);
        progress(2450, true, "lesson1");
        assertEquals("a time between two lines keeps the highlight", 1, CataloguePlayerFragment.courseAdapter.selectedPosition);
        // A report for the lesson1words track at 5000 ms highlights word 3 (4500 to 5900 ms) and
        // leaves the dialogue highlight unchanged.
        progress(5000, true, "lesson1words");
        assertEquals(1, CataloguePlayerFragment.courseAdapter.selectedPosition);
        assertEquals(3, LessonWordsFragment.wordsAdapter.selectedPosition);
        // With isPlaying false, both adapters clear their highlight to -1, whatever the position.
        progress(5000, false, "lesson1words");
        assertEquals(-1, CataloguePlayerFragment.courseAdapter.selectedPosition);
        assertEquals(-1, LessonWordsFragment.wordsAdapter.selectedPosition);
    }
}
