/*
 * Robolectric tests that drive the pronunciation practice, dictation and practice catalogue
 * screens through their views, from first prompt to saved result. A helper reads a unit's phrases
 * from the database off the main thread and passes them as JSON in the intent, the same way the
 * catalogue screen does. The main looper's clock is moved forward by hand so that delayed work can
 * run: playback ending, recorder chunks, hint timers and the step to the next phrase. State shared
 * between steps is the LifeCounter settings, the RecordManager singleton and the media players the
 * screens hold, and the asserts rely on that state carrying over from one step to the next.
 */
package com.dalvivio.cocosandroid.pron;

import com.dalvivio.cocosandroid.SpeedShadowMediaPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.AppTestSupport;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationSettingsActivity;
import com.dalvivio.cocosandroid.player.WritingPracticeActivity;
import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import com.google.gson.Gson;
import com.xw.repo.BubbleSeekBar;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import app.model.PhraseItem;
import app.util.LifeCounter;

/**
 * SpeedShadowMediaPlayer replaces the usual media player shadow, so a test can read the last
 * playback speed from its lastSpeed field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class PronunciationWritingTest {

    /**
     * Settings object for the application, read by the tests to check the pronunciation speed and
     * the count of completed phrases that the screens store.
     */
    private LifeCounter sp;

    @Before
    public void setUp() {
        // The static database field is cleared before each test, so a database left from an
        // earlier test is not reused.
        AppDataBase.instance = null;
        // Every media source reports 1000 ms, so any player stops after one second of looper time.
        // The recording test relies on this when it idles 1500 ms and then expects playback to be
        // over.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppTestSupport.closeDatabase();
    }

    /** The phrases of a unit as the catalogue screen passes them on: read from the database on a worker thread, as JSON. */
    private String phrasesJson(String unit, List<PhraseItem> out) throws Exception {
        // The DAO query runs through AppTestSupport.onWorker rather than on the main thread. The
        // rows are appended to the caller's list so a test can compare screen text against the
        // same phrases.
        out.addAll(AppTestSupport.onWorker(
                () -> AppDataBase.getInstance(RuntimeEnvironment.getApplication()).dailyPhraseDao().findByType(unit)));
        // This JSON is what the screens read from the "phrasesArray" extra.
        return new Gson().toJson(out);
    }

    /**
     * PRAME_TYPE 0 and PHRASES_TYPE 0 are the same pair that getCompletedCount(0, 0) reads in the
     * dictation test.
     */
    private static Intent intent(Class<?> screen, String json) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PRAME_TYPE", 0).putExtra("PHRASES_TYPE", 0).putExtra("phrasesArray", json);
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward, running every task that falls due. For
        // example, 500 ms covers five of RecordManager's 100 ms chunks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static PronunciationAdapter.ViewHolder firstRow(DailyPhrasesPronunciationPraticeActivity screen) {
        // The layout pass has to run first, because findViewHolderForAdapterPosition gives null
        // for a row that has not been bound.
        AppTestSupport.layout(screen);
        return (PronunciationAdapter.ViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /** Job 25: the speed set on the settings screen plays the reference audio; a recording is made, kept under the unit's name, replayed, and listened to again. */
    @Test
    public void recordingIsMadeAndReplayed() throws Exception {
        DailyPhrasesPronunciationSettingsActivity settings = AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), DailyPhrasesPronunciationSettingsActivity.class));
        ((BubbleSeekBar) settings.findViewById(R.id.sb_pronounce_speed)).setProgress(0.8f);
        assertEquals(0.8f, sp.getPronunciationSpeed(), 0.001f);
        AppTestSupport.click(settings, R.id.r_back);
        assertTrue(settings.isFinishing());

        String json = phrasesJson("daily_greetings", new ArrayList<>());
        DailyPhrasesPronunciationPraticeActivity screen = AppTestSupport.start(intent(DailyPhrasesPronunciationPraticeActivity.class, json));
        // The title "Greetings" is also the start of the recording's file name checked below.
        assertEquals("Greetings", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        PronunciationAdapter.ViewHolder row = firstRow(screen);
        assertNotNull(row);
        // the first row is selected and its reference audio plays at the chosen speed
        assertTrue(row.container.isSelected());
        assertTrue(screen.adapter.audioPlayer.isPlaying());
        assertEquals(0.8f, SpeedShadowMediaPlayer.lastSpeed, 0.001f);

        RecordManager recorder = RecordManager.getInstance();
        // The first click starts the recorder, stops the reference player and shows the wave line.
        // A second click stops recording.
        row.igRecord.performClick();
        assertEquals(RecordState.RECORDING, recorder.getState());
        assertFalse(screen.adapter.audioPlayer.isPlaying());
        assertEquals(View.VISIBLE, row.waveLineView.getVisibility());
        // About five recorded chunks accumulate before the stop.
        idle(500);
        row.igRecord.performClick();
        // Stopping posts the file write, so the looper must run before the state is back to IDLE
        // and the file exists.
        idle(100);
        assertEquals(RecordState.IDLE, recorder.getState());
        File recording = new File(Environment.getExternalStorageDirectory(), ".KoreanLetter/.Record/Greetings0.wav");
        // A WAV header alone is 44 bytes, so a longer file proves audio data was written. The path
        // is the failure message.
        assertTrue(recording.getPath(), recording.length() > 44);
        // the finished recording is played back at once
        assertTrue(screen.adapter.recordPlayer.isPlaying());
        // 1500 ms is past the fixed 1000 ms media length, so the recording's playback has ended.
        idle(1500);
        assertFalse(screen.adapter.recordPlayer.isPlaying());

        // back on the screen later, the listen button plays the kept recording
        screen.finish();
        // A new screen instance is opened, to check that the recording outlived the one that made
        // it.
        screen = AppTestSupport.start(intent(DailyPhrasesPronunciationPraticeActivity.class, json));
        row = firstRow(screen);
        row.igListen.performClick();
        assertFalse(screen.adapter.audioPlayer.isPlaying());
        assertTrue(screen.adapter.recordPlayer.isPlaying());
    }

    private static void answer(WritingPracticeActivity screen, String text) {
        EditText input = screen.findViewById(R.id.answerInput);
        input.requestFocus();
        // Focus is set on the shadow as well, because Robolectric tracks the activity's focus
        // separately from the view's requestFocus.
        shadowOf(screen).setCurrentFocus(input); // Robolectric keeps the activity's focus apart
        // Setting the text is enough to have it checked; no submit click is made.
        input.setText(text);
        assertEquals(screen.getString(R.string.right), ((TextView) screen.findViewById(R.id.feedbackView)).getText().toString());
        // 2000 ms lets the delayed step to the next phrase run.
        idle(2000);
    }

    /** Job 26: prompt, hint toggle, spoken submit; leaving midway saves the progress, and the dictation resumes there and runs to the finish screen. */
    @Test
    public void dictationAnsweredToTheEndAndProgressSaved() throws Exception {
        List<PhraseItem> phrases = new ArrayList<>();
        String json = phrasesJson("daily_greetings", phrases);
        WritingPracticeActivity screen = AppTestSupport.start(intent(WritingPracticeActivity.class, json));
        TextView prompt = screen.findViewById(R.id.promptView);
        assertEquals(phrases.get(0).prompt, prompt.getText().toString());
        // The prompt starts hidden while the word speaker reads the phrase aloud.
        assertEquals(View.GONE, prompt.getVisibility());
        assertTrue(screen.wordSpeaker.player.isPlaying());

        // the hint shows on request and hides itself after a short look
        AppTestSupport.click(screen, R.id.skipView);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(screen.getString(R.string.hide_answer), screen.skipView.getText().toString());
        // After 1500 ms the hint has hidden itself again.
        idle(1500);
        assertEquals(View.GONE, prompt.getVisibility());

        // The player is stopped first, so that playing again after the submit click shows that
        // submit replays the phrase.
        screen.wordSpeaker.player.stop();
        AppTestSupport.click(screen, R.id.submit);
        assertTrue(screen.wordSpeaker.player.isPlaying());

        // a wrong answer changes nothing; the right one (punctuation aside) moves on
        ((EditText) screen.findViewById(R.id.answerInput)).setText("x");
        // The wrong text "x" leaves the index at 0.
        assertEquals(0, screen.currentIndex);
        // A trailing "." is still accepted as the right answer.
        answer(screen, phrases.get(0).text + ".");
        assertEquals(phrases.get(1).prompt, prompt.getText().toString());

        AppTestSupport.click(screen, R.id.appBack);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.save_and_exit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click before the saved count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One phrase was answered before leaving, so the saved count is 1.
        assertEquals(1, sp.getCompletedCount(0, 0));
        assertTrue(screen.isFinishing());

        screen = AppTestSupport.start(intent(WritingPracticeActivity.class, json));
        prompt = screen.findViewById(R.id.promptView);
        // The screen resumes at phrase 1, the one after the saved count.
        assertEquals(phrases.get(1).prompt, prompt.getText().toString());
        // The loop starts at 1 because phrase 0 was answered before the save.
        for (int i = 1; i < phrases.size(); i++) {
            answer(screen, phrases.get(i).text);
        }
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dalvivio.cocosandroid.practice.PracticeFinishActivity", finish.getComponent().getClassName());
        // Running to the end resets the saved count to 0.
        assertEquals(0, sp.getCompletedCount(0, 0));
        assertTrue(screen.isFinishing());
    }

    /** Job 25 from a practice unit: the card shows the permission dialog, then the low-storage one, then opens the screen on the unit. */
    @Test
    public void permissionAndStorageDialogsGuardThePracticeScreen() {
        PracticeCatalogueActivity catalogue = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                PracticeCatalogueActivity.class).putExtra("PRAME_TYPE", 1));
        // The catalogue sets up its cards asynchronously, so the test waits for the click listener
        // before clicking.
        AppTestSupport.waitFor(() -> catalogue.cardSecond.hasOnClickListeners());
        shadowOf(catalogue).clearNextStartedActivities(); // the screen's own permission request
        AppTestSupport.click(catalogue, R.id.card_second);
        // With RECORD_AUDIO not granted, the click shows this alert and starts no activity.
        assertEquals(catalogue.getString(R.string.buy_an_online_machine_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(catalogue).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Arguments are the path, total blocks, free blocks and available blocks. 1000 of 4000
        // blocks available gets the second alert, while 4000 available lets the screen open, so
        // the app's limit lies between the two.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000, 1000, 1000);
        AppTestSupport.click(catalogue, R.id.card_second);
        assertEquals(catalogue.getString(R.string.buy_vip_success_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(catalogue).getNextStartedActivity());

        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000, 4000, 4000);
        AppTestSupport.click(catalogue, R.id.card_second);
        // Starts the activity the catalogue requested, which opens on the practice unit.
        DailyPhrasesPronunciationPraticeActivity screen = AppTestSupport.next(catalogue);
        assertEquals("Pattern2", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        PronunciationAdapter.ViewHolder row = firstRow(screen);
        // The first row shows the first catalogue item's text, so the unit's phrases reached the
        // screen.
        assertEquals(PracticeCatalogueActivity.getCatalogueItems(catalogue).get(0).text, row.hanTextTextView.getText().toString());
        assertTrue(screen.adapter.audioPlayer.isPlaying());
    }
}
