/*
 * Tests the practice flow on Robolectric: the practice tab's menu, the catalogue's cards, the
 * listen-letter and select-letter steps, and the no-life screen. Every test shares the LifeCounter
 * singleton as sp and sets life counts directly to steer the screens. Screens are started with
 * intents built by step() and groups(), read after waitFor() has seen their views wired, and
 * followed to the next activity with next(). setUp clears AppDataBase.instance before each test
 * and tearDown closes the database, so each test opens a fresh one.
 */
package com.dalvivio.cocosandroid.practice;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.dao.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.practice.listeners.PracticeHostFragment;
import app.util.AppUtils;
import app.util.LifeCounter;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * The simple class name that a miss on the listen-letter screen records as its error value.
     */
    private static final String L1 = "PracticeWhatYouListenLetterOneActivity";
    private LifeCounter sp;

    @Before
    public void setUp() {
        // Clearing the singleton makes the next access open a new database instead of reusing the
        // one the previous test's tearDown closed.
        AppDataBase.instance = null;
        sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
        sp.setLifeCount(3);
        // Granted up front because the practice screens may ask for microphone access, and a
        // permission prompt would block the clicks these tests make.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    /**
     * Reads the solid fill colour of a view whose background is a GradientDrawable. Any other
     * background type throws ClassCastException.
     */
    private static int background(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Returns the first button whose text equals text when equal is true, or differs from it when
     * equal is false. It throws AssertionError carrying the text when no button matches.
     */
    private static Button optionShowing(List<Button> options, String text, boolean equal) {
        for (Button b : options) {
            if (b.getText().toString().equals(text) == equal) {
                return b;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void roundDrawsReachEveryValueOfTheirRangeAndRefuseMoreThanItHolds() throws Exception {
        // drawn on daemon threads, so a draw that never ends fails the test instead of hanging it
        FutureTask<int[]> all = new FutureTask<>(() -> AppUtils.randomDistinctInts(0, 4, 4));
        // Asks for five distinct values from a range that holds only four (0 to 3).
        FutureTask<int[]> tooMany = new FutureTask<>(() -> AppUtils.randomDistinctInts(0, 4, 5));
        for (FutureTask<int[]> draw : Arrays.asList(all, tooMany)) {
            Thread thread = new Thread(draw);
            thread.setDaemon(true);
            thread.start();
        }
        // get with a timeout throws TimeoutException if the draw loops, and the daemon thread
        // cannot keep the JVM alive.
        int[] values = all.get(5, TimeUnit.SECONDS);
        Arrays.sort(values);
        assertArrayEquals(new int[]{0, 1, 2, 3}, values);
        // Asking for more values than the range holds yields null rather than an array.
        assertNull(tooMany.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void practiceTabListsTheMenuAndOpensCataloguesOrTheVipDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTabByTag("practice");
        // Idling the main looper lets the tab change commit its fragment before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        PracticeHostFragment host = (PracticeHostFragment) main.getSupportFragmentManager().findFragmentByTag("practice");
        RecyclerView list = host.recyclerView;
        // A tall layout binds rows down to position 14. findViewHolderForAdapterPosition returns
        // null for rows that were never laid out.
        layout(list, 1000, 8000);

        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Letters with ㄱ", ((TextView) row0.findViewById(R.id.menuItemView)).getText().toString());
        assertNotNull(((android.widget.ImageView) list.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.menuIconImageView)).getDrawable());
        // Row 14 is laid out but takes no clicks.
        assertFalse(list.findViewHolderForAdapterPosition(14).itemView.isClickable());

        row0.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeCatalogueActivity.class.getName(), open.getComponent().getClassName());
        // The catalogue receives the row position as PRAME_TYPE, here 0 for row 0.
        assertEquals(0, open.getIntExtra("PRAME_TYPE", -1));

        // not a member: rows from the free count on ask for VIP instead
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.vip_dialog_message), shadowOf(dialog).getMessage().toString());

        sp.setMember(true);
        // With membership set, the same row now opens its catalogue with PRAME_TYPE 5.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(5, shadowOf(main).getNextStartedActivity().getIntExtra("PRAME_TYPE", -1));
        assertEquals(0, host.freeCatalogueCount);

        click(main, R.id.vip_banner);
        assertEquals(VipMembershipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void catalogueCardsOpenTheirScreensAndStartChecksLives() {
        PracticeCatalogueActivity catalogue = start(new Intent(RuntimeEnvironment.getApplication(),
                PracticeCatalogueActivity.class).putExtra("PRAME_TYPE", 1));
        assertEquals(catalogue.getString(R.string.practice_title_1),
                ((TextView) catalogue.findViewById(R.id.title_text)).getText().toString());
        // The cards get their listeners only after the catalogue's data has loaded, so the test
        // waits for the last card to be wired.
        waitFor(() -> catalogue.cardThird.hasOnClickListeners());

        click(catalogue, R.id.card_first);
        Intent player = shadowOf(catalogue).getNextStartedActivity();
        assertEquals("com.dalvivio.cocosandroid.player.PlayerListActivity", player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("PRAME_TYPE", -1));
        assertTrue(player.getStringExtra("phrasesArray").contains("얼마예요"));
        click(catalogue, R.id.card_third);
        Intent writing = shadowOf(catalogue).getNextStartedActivity();
        assertEquals("com.dalvivio.cocosandroid.player.WritingPracticeActivity", writing.getComponent().getClassName());
        // The writing screen receives the same phrases string as the player list.
        assertEquals(player.getStringExtra("phrasesArray"), writing.getStringExtra("phrasesArray"));

        click(catalogue, R.id.card_fourth);
        Intent round = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(PracticeWhatYouListenLetterOneActivity.class.getName(), round.getComponent().getClassName());
        // The fourth card starts a round at step 1 with an empty JSON error list.
        assertEquals(1, round.getIntExtra("progressIndex", 0));
        assertEquals("[]", round.getStringExtra("errorLetterIndexArray"));
        ArrayList<ArrayList<Integer>> groups = (ArrayList<ArrayList<Integer>>) round.getSerializableExtra("letterArray");
        // A round has 15 groups, one per step. Each group holds at least four letter numbers, and
        // its first entry, the target, falls in 22–31 or 244–253 for PRAME_TYPE 1.
        assertEquals(15, groups.size());
        for (ArrayList<Integer> group : groups) {
            int target = group.get(0);
            assertTrue(group.size() >= 4 && (target >= 22 && target < 32 || target >= 244 && target < 254));
        }

        sp.setLifeCount(0);
        click(catalogue, R.id.card_fourth);
        assertEquals(PracticeNoLifeActivity.class.getName(),
                shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts the listen-letter screen for the given step. It returns once submitButton is
     * assigned, because the views are set up only after the letters load.
     */
    private PracticeWhatYouListenLetterOneActivity listenLetter(int progress, ArrayList<ArrayList<Integer>> groups, String errors) {
        PracticeWhatYouListenLetterOneActivity a = start(step(PracticeWhatYouListenLetterOneActivity.class, progress, groups, errors));
        waitFor(() -> a.submitButton != null);
        return a;
    }

    /**
     * Step 1 reads groups.get(0), whose target is letter 20. Letters are numbered from 1, so its
     * text is letters.get(19).
     */
    @Test
    public void listenLetterMissCostsALifeQueuesTheStepAndGoesToSelectLetter() {
        ArrayList<ArrayList<Integer>> groups = groups(4);
        PracticeWhatYouListenLetterOneActivity a = listenLetter(1, groups, "[]");
        assertNotNull(a.helper.player);
        List<Button> options = Arrays.asList(a.optionButton1, a.optionButton2, a.optionButton3, a.optionButton4);
        HashSet<String> shown = new HashSet<>();
        for (Button b : options) {
            shown.add(b.getText().toString());
        }
        HashSet<String> expected = new HashSet<>();
        for (int n : groups.get(0)) {
            // Group entries are 1-based letter numbers, hence the n - 1.
            expected.add(a.letters.get(n - 1).getOptionText());
        }
        assertEquals(expected, shown);

        String answer = a.letters.get(19).getOptionText();
        // Picks any shown option other than the target, which guarantees a miss.
        Button wrong = optionShowing(options, answer, false);
        wrong.performClick();
        // Choosing an option is what enables the submit button.
        assertTrue(a.submitButton.isEnabled());
        assertEquals(0xFFBBDEFB, background(wrong));
        click(a, R.id.buttonSubmit);
        assertEquals(View.VISIBLE, a.rightLayout.getVisibility());
        assertEquals(answer, a.titleText.getText().toString());
        // A miss takes a life (3 → 2) and records a rest start time, and the counter on screen
        // follows.
        assertEquals(2, sp.getLifeCount());
        assertFalse(sp.getRestStartTime().isEmpty());
        assertEquals("2", a.countText.getText().toString());

        click(a, R.id.buttonBottomRight);
        assertTrue(a.isFinishing());
        // The missed step is queued as key "1" with this screen's name. Its group is appended as
        // the 16th entry with target 20 still first, so it is replayed after step 15.
        PracticeSelectRightLetterTwoActivity two = next(a);
        assertEquals(2, two.progressIndex);
        assertEquals(1, two.errorLetters.size());
        assertEquals("1", two.errorLetters.get(0).key);
        assertEquals(L1, two.errorLetters.get(0).value);
        assertEquals(16, two.letterArray.size());
        assertEquals(Integer.valueOf(20), two.letterArray.get(15).get(0));
    }

    @Test
    public void listenLetterRightAnswerKeepsLivesAndAMissAtNoLivesOpensTheNoLifeScreen() {
        PracticeWhatYouListenLetterOneActivity a = listenLetter(3, groups(4), "[]");
        List<Button> options = Arrays.asList(a.optionButton1, a.optionButton2, a.optionButton3, a.optionButton4);
        // Step 3's target is letter 22, so letters.get(21). Choosing it shows the right-answer
        // panel and leaves the lives at 3.
        optionShowing(options, a.letters.get(21).getOptionText(), true).performClick();
        click(a, R.id.buttonSubmit);
        assertEquals(View.VISIBLE, a.leftLayout.getVisibility());
        assertEquals(3, sp.getLifeCount());
        click(a, R.id.buttonBottomLeft);
        PracticeSelectRightLetterTwoActivity two = next(a);
        assertEquals(4, two.progressIndex);
        assertTrue(two.errorLetters.isEmpty());

        // With no lives left, a miss skips the answer panels, finishes this screen and opens the
        // no-life screen.
        sp.setLifeCount(0);
        PracticeWhatYouListenLetterOneActivity b = listenLetter(1, groups(4), "[]");
        optionShowing(Arrays.asList(b.optionButton1, b.optionButton2, b.optionButton3, b.optionButton4),
                b.letters.get(19).getOptionText(), false).performClick();
        click(b, R.id.buttonSubmit);
        assertTrue(b.isFinishing());
        assertTrue(next(b) instanceof PracticeNoLifeActivity);
    }

    /**
     * Like listenLetter, for the select-letter screen.
     */
    private PracticeSelectRightLetterTwoActivity selectLetter(int progress, ArrayList<ArrayList<Integer>> groups, String errors) {
        PracticeSelectRightLetterTwoActivity a = start(step(PracticeSelectRightLetterTwoActivity.class, progress, groups, errors));
        waitFor(() -> a.submitButton != null);
        return a;
    }

    @Test
    public void selectLetterShowsShuffledOptionsAndAMissCostsALifeAndIsQueued() {
        PracticeSelectRightLetterTwoActivity a = selectLetter(2, groups(4), "[]");
        List<Button> options = Arrays.asList(a.option1Button, a.option2Button, a.option3Button, a.option4Button);
        for (int i = 0; i < 4; i++) {
            // Button i shows the word numbered currentOptions.get(i), which is 1-based, so the
            // list is read at that number minus one.
            assertEquals(a.wordList.get(a.currentOptions.get(i) - 1).getOptionText(), options.get(i).getText().toString());
        }
        // Step 2's target is word 21, which is wordList.get(20).
        String target = a.wordList.get(20).getLetter();
        assertTrue(a.questionText.getText().toString().contains(a.wordList.get(20).getQuestionText()));

        Button wrong = optionShowing(options, target, false);
        wrong.performClick();
        assertEquals(0xFFBBDEFB, background(wrong));
        click(a, R.id.submit_button);
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        assertEquals(target, a.scoreText.getText().toString());
        assertEquals(2, sp.getLifeCount());

        // Skipping after a miss moves on to step 3, queues step 2 under this screen's name and
        // appends its group with target 21 first.
        click(a, R.id.skip_button);
        PracticeWhatYouListenLetterOneActivity next = next(a);
        assertEquals(3, next.progressIndex);
        assertEquals("PracticeSelectRightLetterTwoActivity", next.errorList.get(0).value);
        assertEquals(Integer.valueOf(21), next.letterArray.get(15).get(0));

        // step 15's group has five entries: its right letter is on one of the four buttons every time
        for (int run = 0; run < 20; run++) {
            PracticeSelectRightLetterTwoActivity fifteen = selectLetter(15, groups(5), "[]");
            optionShowing(Arrays.asList(fifteen.option1Button, fifteen.option2Button, fifteen.option3Button,
                    fifteen.option4Button), fifteen.wordList.get(33).getOptionText(), true);
        }
    }

    @Test
    public void noLifeScreenRewardsTheAdWithALifeOffersVipAndCloses() {
        sp.setLifeCount(4);
        // A nonempty rest start time stands for a rest period in progress, which the ad reward
        // below must clear.
        sp.setRestStartTime("123");
        PracticeNoLifeActivity noLife = start(new Intent(RuntimeEnvironment.getApplication(), PracticeNoLifeActivity.class));
        click(noLife, R.id.exit_button);
        assertEquals(VipMembershipActivity.class.getName(),
                shadowOf(noLife).getNextStartedActivity().getComponent().getClassName());
        // The ad close button is visible at once, without waiting for the ad.
        assertEquals(View.VISIBLE, noLife.adCloseButton.getVisibility());
        click(noLife, R.id.ad_close_button);
        // Closing the ad grants one life (4 → 5), clears the rest time and finishes the screen.
        assertEquals(5, sp.getLifeCount());
        assertEquals("", sp.getRestStartTime());
        assertTrue(noLife.isFinishing());

        PracticeNoLifeActivity other = start(new Intent(RuntimeEnvironment.getApplication(), PracticeNoLifeActivity.class));
        click(other, R.id.home_button);
        assertTrue(other.isFinishing());
        // The home button only closes the screen and leaves the lives unchanged.
        assertEquals(5, sp.getLifeCount());
    }
}
