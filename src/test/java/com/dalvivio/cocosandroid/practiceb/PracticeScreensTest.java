/*
 * Tests the tap-pairs, translate and listen-words screens, each started at a chosen step with
 * groups(5) and an empty error list. Every test waits for its screen's buttons, answers through
 * them, and then checks the panels, the lives kept in sp and the next started intent. The next
 * intent is read for its progressIndex, its JSON error list, parsed by errors(), and its
 * letterArray. The static helpers tiles, tile, option, errors and idle are shared with
 * PracticeRoundTest.
 */
package com.dalvivio.cocosandroid.practiceb;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.PracticeItem;
import app.util.ErrorRecord;
import app.util.LifeCounter;

/** The tap-pairs, translate and listen-words screens, started with the extras the round passes. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {

    private LifeCounter sp;

    @Before
    public void setUp() {
        AppDataBase.instance = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
        sp.setLifeCount(5);
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    /**
     * Parses the intent's JSON error list into ErrorRecord objects with Gson. The anonymous
     * TypeToken subclass keeps the generic element type.
     */
    static ArrayList<ErrorRecord> errors(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra("errorLetterIndexArray"),
                new TypeToken<ArrayList<ErrorRecord>>() {}.getType());
    }

    /**
     * Advances the main looper's clock by ms and runs whatever was posted with a delay within that
     * time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the drawable resource id the background was inflated from, as recorded by
     * Robolectric's shadow.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapPairsGreysMatchesBlinksMissesAndContinuesAfterFive() {
        PracticeTapThePairsThreeActivity pairs = start(step(PracticeTapThePairsThreeActivity.class, 5, groups(5), "[]"));
        waitFor(() -> pairs.letterButton10 != null);
        Button[] tiles = tiles(pairs);
        // ten tiles: the letter and the spelling of each of the group's five letters
        List<String> shown = new ArrayList<>();
        for (Button tile : tiles) {
            shown.add(tile.getText().toString());
        }
        // Step 5's group is letters 24, 44, 64, 84 and 104. Each number is 1-based, so its item is
        // wordList.get(n - 1).
        for (int n : Arrays.asList(24, 44, 64, 84, 104)) {
            PracticeItem item = pairs.wordList.get(n - 1);
            assertTrue(shown.contains(item.getLetter()));
            assertTrue(shown.contains(item.getTranslation()));
        }

        Button ori24 = tile(pairs, tiles, "ori24"), tra44 = tile(pairs, tiles, "tra44");
        ori24.performClick();
        tra44.performClick();
        // A wrong pair (24's letter with 44's spelling) turns both tiles to the wrong background.
        assertEquals(R.drawable.pair_wrong_background, background(ori24));
        assertEquals(R.drawable.pair_wrong_background, background(tra44));
        // After 800 ms the blink is over, and both tiles are back to their usual look and still
        // tappable.
        idle(800);
        assertNotEquals(R.drawable.pair_wrong_background, background(ori24));
        assertTrue(ori24.isEnabled() && tra44.isEnabled());

        for (int n : Arrays.asList(24, 44, 64, 84, 104)) {
            // The continue panel stays hidden until the fifth pair is matched.
            assertEquals(View.GONE, pairs.contentLayout.getVisibility());
            Button ori = tile(pairs, tiles, "ori" + n), tra = tile(pairs, tiles, "tra" + n);
            ori.performClick();
            tra.performClick();
            // A matched pair is greyed and disabled once the 600 ms wait has run.
            idle(600);
            assertFalse(ori.isEnabled() || tra.isEnabled());
            assertEquals(Color.LTGRAY, ori.getCurrentTextColor());
        }
        assertEquals(View.VISIBLE, pairs.contentLayout.getVisibility());
        assertEquals(View.GONE, pairs.submitButton.getVisibility());

        click(pairs, R.id.confirm_button);
        Intent next = shadowOf(pairs).getNextStartedActivity();
        assertEquals(PracticeTranslateThisSentenceFourActivity.class.getName(), next.getComponent().getClassName());
        // Tap-pairs at step 5 hands over to translate at step 6.
        assertEquals(6, next.getIntExtra("progressIndex", 0));
    }

    /**
     * The ten tiles in layout order, as the other helpers expect them.
     */
    static Button[] tiles(PracticeTapThePairsThreeActivity pairs) {
        return new Button[] {pairs.letterButton1, pairs.letterButton2, pairs.letterButton3, pairs.letterButton4,
                pairs.letterButton5, pairs.letterButton6, pairs.letterButton7, pairs.letterButton8,
                pairs.letterButton9, pairs.letterButton10};
    }

    /**
     * Finds the tile whose tag indexes the letterTiles entry with this key, such as "ori24" or
     * "tra24". It throws AssertionError with the key when none matches.
     */
    static Button tile(PracticeTapThePairsThreeActivity pairs, Button[] tiles, String key) {
        for (Button tile : tiles) {
            if (pairs.letterTiles.get((Integer) tile.getTag()).key.equals(key)) {
                return tile;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void translateShowsTheMeaningMovesAPickToTheHintAndAMissCostsALifeAndIsQueued() {
        ArrayList<ArrayList<Integer>> groups = groups(5);
        PracticeTranslateThisSentenceFourActivity translate = start(step(PracticeTranslateThisSentenceFourActivity.class, 6, groups, "[]"));
        waitFor(() -> translate.letterButton5 != null);
        // Step 6's target is letter 25, so letters.get(24). The question shows its letter.
        PracticeItem target = translate.letters.get(25 - 1);
        String question = translate.translateText.getText().toString();
        assertEquals(target.getLetter(), question);

        Button[] words = {translate.letterButton1, translate.letterButton2, translate.letterButton3,
                translate.letterButton4, translate.letterButton5};
        for (Button shown : words) {
            assertNotEquals(question, shown.getText().toString());
        }
        // If button 0 holds the target, button 1 is taken as the wrong pick. Either way, the pick
        // is a button that does not hold the target.
        int wrong = translate.currentLetterIndices.get(0) == 25 ? 1 : 0;
        int other = wrong + 1;
        String word = words[wrong].getText().toString();
        // Picking a word moves it to the hint button, disables its own button and enables submit.
        words[wrong].performClick();
        assertEquals(View.VISIBLE, translate.hintButton.getVisibility());
        assertEquals(word, translate.hintButton.getText().toString());
        assertFalse(words[wrong].isEnabled());
        assertTrue(translate.submitButton.isEnabled());
        // A second pick replaces the hint and gives the first word back to its button.
        words[other].performClick();
        assertTrue(words[wrong].isEnabled());
        assertEquals(word, words[wrong].getText().toString());
        words[wrong].performClick();

        click(translate, R.id.buttonSubmit);
        assertEquals(View.VISIBLE, translate.rightLayout.getVisibility());
        assertEquals(target.getDisplayText(), translate.titleText.getText().toString());
        // A miss takes a life (5 → 4), updates the counter and records a wrong time.
        assertEquals(4, sp.getLifeCount());
        assertEquals("4", translate.countText.getText().toString());
        assertFalse(sp.getWrongTime().isEmpty());

        click(translate, R.id.buttonBottomRight);
        Intent next = shadowOf(translate).getNextStartedActivity();
        assertEquals(PracticeTapThePairsThreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("progressIndex", 0));
        ErrorRecord miss = errors(next).get(0);
        assertEquals("6", miss.key);
        assertEquals("PracticeTranslateThisSentenceFourActivity", miss.value);
        // The missed step is queued as key "6", and its group is appended at index 15.
        @SuppressWarnings("unchecked")
        ArrayList<ArrayList<Integer>> passed = (ArrayList<ArrayList<Integer>>) next.getSerializableExtra("letterArray");
        // the replay's group still has its target first
        assertEquals(Arrays.asList(25, 45, 65, 85, 105), passed.get(15));
    }

    /**
     * Starts listen-words at the given step and returns once optionButton4 is assigned.
     */
    private static PracticeWhatYouListenWordsFiveActivity listenWords(int progressIndex) {
        PracticeWhatYouListenWordsFiveActivity words = start(step(PracticeWhatYouListenWordsFiveActivity.class, progressIndex, groups(5), "[]"));
        waitFor(() -> words.optionButton4 != null);
        return words;
    }

    /**
     * Option button i shows currentGroup.get(i). The helper returns the first button whose entry
     * equals wordPosition when right is true, or differs from it when right is false.
     */
    static Button option(PracticeWhatYouListenWordsFiveActivity words, boolean right) {
        Button[] options = {words.optionButton0, words.optionButton1, words.optionButton2, words.optionButton3, words.optionButton4};
        for (int i = 0; i < 5; i++) {
            if ((words.currentGroup.get(i) == words.wordPosition) == right) {
                return options[i];
            }
        }
        throw new AssertionError();
    }

    @Test
    public void listenWordsPlaysTheWordAndChecksTheAnswer() {
        PracticeWhatYouListenWordsFiveActivity words = listenWords(8);
        // Step 8's target is word 27.
        assertEquals(27, words.wordPosition);
        assertTrue(words.playerHelper.player.isPlaying());
        assertEquals("5", words.countText.getText().toString());
        for (Button option : Arrays.asList(words.optionButton0, words.optionButton1, words.optionButton2, words.optionButton3, words.optionButton4)) {
            assertFalse(option.getText().toString().isEmpty());
        }

        // The wrong pick is replaced by the right one, so the last tap decides the answer.
        option(words, false).performClick();
        option(words, true).performClick();
        assertTrue(words.confirmButton.isEnabled());
        click(words, R.id.btnAnswer);
        assertEquals(View.VISIBLE, words.panelOne.getVisibility());
        assertEquals(View.GONE, words.confirmButton.getVisibility());
        // Once an answer is given, the right panel shows, confirm hides, the options are disabled
        // and the lives stay at 5.
        assertFalse(words.optionButton0.isEnabled());
        assertEquals(5, sp.getLifeCount());

        click(words, R.id.btn_left);
        Intent next = shadowOf(words).getNextStartedActivity();
        assertEquals(PracticeTapThePairsThreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("progressIndex", 0));
        // A right answer at step 8 leads to tap-pairs at step 9 with no queued errors.
        assertTrue(errors(next).isEmpty());
    }

    @Test
    public void listenWordsMissCostsALifeAndAtNoLivesOpensTheNoLifeScreen() {
        PracticeWhatYouListenWordsFiveActivity words = listenWords(10);
        option(words, false).performClick();
        click(words, R.id.btnAnswer);
        // A miss shows the second panel with the target word as its title and takes a life.
        assertEquals(View.VISIBLE, words.panelTwo.getVisibility());
        assertEquals(words.currentWord.getText(), words.titleText.getText().toString());
        assertEquals(4, sp.getLifeCount());
        assertEquals("4", words.countText.getText().toString());
        click(words, R.id.btn_right);
        ErrorRecord miss = errors(shadowOf(words).getNextStartedActivity()).get(0);
        assertEquals("10", miss.key);
        assertEquals("PracticeWhatYouListenWordsFiveActivity", miss.value);

        // With no lives left, a miss goes straight to the no-life screen and finishes this screen.
        sp.setLifeCount(0);
        PracticeWhatYouListenWordsFiveActivity broke = listenWords(8);
        option(broke, false).performClick();
        click(broke, R.id.btnAnswer);
        assertEquals(PracticeNoLifeActivity.class.getName(), shadowOf(broke).getNextStartedActivity().getComponent().getClassName());
        assertTrue(broke.isFinishing());
    }
}
