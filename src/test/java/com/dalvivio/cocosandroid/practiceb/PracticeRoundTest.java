/*
 * Drives a complete practice round for catalogue type 0, starting from the fourth card and
 * following each started activity until the finish screen appears. Every screen is answered
 * correctly except the listen-words screen at step 8. That miss is replayed as step 16, and the
 * test checks it asks the same word again. The step-by-step sequence of screens is recorded and
 * compared, along with the one life the miss costs. The answering helpers tiles, tile and option
 * come from PracticeScreensTest.
 */
package com.dalvivio.cocosandroid.practiceb;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static com.dalvivio.cocosandroid.practiceb.PracticeScreensTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.LifeCounter;

/** A whole round from the catalogue's start card: 15 steps, a missed step replayed, the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRoundTest {

    private LifeCounter sp;

    @Before
    public void setUp() {
        AppDataBase.instance = null;
        // Every media source reports a 1000 ms duration and no preparation delay, so players
        // prepare at once under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
        // Lives start at 5, so a single miss should leave 4 at the end.
        sp.setLifeCount(5);
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    /** Clicks a button once its screen has wired it (after the screen's letters have loaded). */
    private static void clickWhenReady(Activity screen, int id) {
        waitFor(() -> screen.findViewById(id).hasOnClickListeners());
        click(screen, id);
    }

    @Test
    public void aRoundPlaysFifteenStepsThenTheMissAgainThenFinishes() {
        PracticeCatalogueActivity catalogue = start(new Intent(RuntimeEnvironment.getApplication(), PracticeCatalogueActivity.class)
                .putExtra("PRAME_TYPE", 0));
        // The fourth card starts the round at step 1.
        click(catalogue, R.id.card_fourth);
        Activity screen = next(catalogue);
        List<String> steps = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        int missedTarget = 0;
        while (!(screen instanceof PracticeFinishActivity)) {
            int progress = screen.getIntent().getIntExtra("progressIndex", 0);
            // Each step is recorded as "progress Name", with the Practice and Activity parts
            // stripped from the class name.
            steps.add(progress + " " + screen.getClass().getSimpleName().replaceAll("Practice|Activity", ""));
            // Fails instead of looping forever if steps keep coming.
            assertTrue("round does not end", progress < 20);
            if (screen instanceof PracticeTapThePairsThreeActivity) {
                PracticeTapThePairsThreeActivity pairs = (PracticeTapThePairsThreeActivity) screen;
                waitFor(() -> pairs.letterButton10 != null);
                // Tapping the ori and tra tiles of each option in turn matches every pair, and
                // that enables the confirm button.
                for (int n : pairs.currentOptions) {
                    tile(pairs, tiles(pairs), "ori" + n).performClick();
                    tile(pairs, tiles(pairs), "tra" + n).performClick();
                }
                click(screen, R.id.confirm_button);
            } else if (screen instanceof PracticeTranslateThisSentenceFourActivity) {
                PracticeTranslateThisSentenceFourActivity translate = (PracticeTranslateThisSentenceFourActivity) screen;
                waitFor(() -> translate.letterButton5 != null);
                Button[] words = {translate.letterButton1, translate.letterButton2, translate.letterButton3,
                        translate.letterButton4, translate.letterButton5};
                asked.add(translate.translateText.getText().toString());
                // The button to tap is the one at the target's position in currentLetterIndices.
                words[translate.currentLetterIndices.indexOf(translate.targetIndex)].performClick();
                click(screen, R.id.buttonSubmit);
                click(screen, R.id.buttonBottomLeft);
            } else if (screen instanceof PracticeWhatYouListenWordsFiveActivity) {
                PracticeWhatYouListenWordsFiveActivity words = (PracticeWhatYouListenWordsFiveActivity) screen;
                waitFor(() -> words.optionButton4 != null);
                // step 8 is missed; its replay after step 15 asks the same word again
                boolean miss = progress == 8;
                if (miss) {
                    missedTarget = words.wordPosition;
                } else if (progress > 15) {
                    assertEquals(missedTarget, words.wordPosition);
                }
                // A miss taps a wrong option and any other step taps the right one. The answer
                // panel that follows then differs: btn_right after a miss, btn_left after a right
                // answer.
                option(words, !miss).performClick();
                click(screen, R.id.btnAnswer);
                click(screen, miss ? R.id.btn_right : R.id.btn_left);
            } else if (screen instanceof PracticeWhatYouListenLetterOneActivity) {
                // practice A's listen-letter screen: its right-answer panel's button
                clickWhenReady(screen, R.id.buttonBottomLeft);
            } else {
                // practice A's select-letter screen: its right-answer panel's button
                clickWhenReady(screen, R.id.confirm_button);
            }
            // next returns the activity the current screen started, which becomes the next loop
            // pass.
            screen = next(screen);
        }
        // Fifteen steps, then step 16 replays step 8's listen-words screen.
        assertEquals(Arrays.asList("1 WhatYouListenLetterOne", "2 SelectRightLetterTwo", "3 WhatYouListenLetterOne",
                "4 SelectRightLetterTwo", "5 TapThePairsThree", "6 TranslateThisSentenceFour", "7 TapThePairsThree",
                "8 WhatYouListenWordsFive", "9 TapThePairsThree", "10 WhatYouListenWordsFive", "11 WhatYouListenLetterOne",
                "12 SelectRightLetterTwo", "13 TranslateThisSentenceFour", "14 WhatYouListenLetterOne",
                "15 SelectRightLetterTwo", "16 WhatYouListenWordsFive"), steps);
        // The two translate steps, 6 and 13, must ask different words.
        assertNotEquals(asked.get(0), asked.get(1));
        assertEquals(4, sp.getLifeCount());
    }
}
