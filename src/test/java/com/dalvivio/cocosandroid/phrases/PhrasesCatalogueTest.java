/*
 * Robolectric tests of DailyPhrasesCatalogueActivity, the screen for one daily-phrases unit chosen
 * by the PRAME_TYPE extra. Opening unit 3 loads its phrases, fetches six audio files into external
 * storage and marks the unit as downloaded. Its three cards then open the player, the
 * pronunciation practice (only once audio recording is granted and storage statistics are
 * registered) and the writing practice. Unit 1 requests nothing from the server and writes no
 * audio.
 */
package com.dalvivio.cocosandroid.phrases;

import com.dalvivio.cocosandroid.SpeedShadowMediaPlayer;
import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.PlayerListActivity;
import com.dalvivio.cocosandroid.player.WritingPracticeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.model.PhraseItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class PhrasesCatalogueTest extends PhrasesTestBase {

    private DailyPhrasesCatalogueActivity open(int type) {
        DailyPhrasesCatalogueActivity catalogue = start(new Intent(app, DailyPhrasesCatalogueActivity.class).putExtra("PRAME_TYPE", type));
        // The phrases load off the main thread, and getPhrases stays null until they arrive.
        waitFor(() -> DailyPhrasesCatalogueActivity.getPhrases(catalogue) != null);
        return catalogue;
    }

    private static Intent tap(DailyPhrasesCatalogueActivity catalogue, int card) {
        click(catalogue, card);
        // Returns the next started activity, or null when the card showed a dialog instead.
        return shadowOf(catalogue).getNextStartedActivity();
    }

    @Test
    public void downloadedUnitListsItsPhrasesFetchesTheirAudioAndCardsOpenThePractices() {
        DailyPhrasesCatalogueActivity catalogue = open(3);
        assertEquals("Shopping", ((TextView) catalogue.findViewById(R.id.one_level_catalogue_title)).getText().toString());
        assertEquals(4, DailyPhrasesCatalogueActivity.getPhrases(catalogue).size());
        // Three plain files and three _EN files; each wait lasts until that file has content. Only
        // then is the unit checked as downloaded.
        for (String name : new String[]{"dbv1.mp3", "dbv2.mp3", "dbv3.mp3", "dbv1_EN.mp3", "dbv2_EN.mp3", "dbv3_EN.mp3"}) {
            File file = downloaded(name);
            waitFor(() -> file.length() > 0);
        }
        assertTrue(sp.isDownloaded(3));

        Intent player = tap(catalogue, R.id.second_level_catalogue_card_1);
        assertEquals(PlayerListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("PRAME_TYPE", -1));
        assertEquals(0, player.getIntExtra("PHRASES_TYPE", -1));
        // phrasesArray holds the unit's phrases as Gson JSON of a PhraseItem array.
        PhraseItem[] phrases = new Gson().fromJson(player.getStringExtra("phrasesArray"), PhraseItem[].class);
        assertEquals("네", phrases[0].getText());
        // the fetched audio plays
        assertTrue(((PlayerListActivity) start(player)).mediaPlayer.isPlaying());

        // Without the RECORD_AUDIO permission, the pronunciation card starts nothing and shows a
        // dialog.
        assertNull(tap(catalogue, R.id.second_level_catalogue_card_2));
        assertTrue(((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers block counts of 100000 for the external storage directory, after which the
        // same tap opens the pronunciation screen.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Intent pronunciation = tap(catalogue, R.id.second_level_catalogue_card_2);
        assertEquals(DailyPhrasesPronunciationPraticeActivity.class.getName(), pronunciation.getComponent().getClassName());
        // The pronunciation screen receives exactly the same phrases JSON as the player.
        assertEquals(player.getStringExtra("phrasesArray"), pronunciation.getStringExtra("phrasesArray"));

        Intent writing = tap(catalogue, R.id.second_level_catalogue_card_3);
        assertEquals(WritingPracticeActivity.class.getName(), writing.getComponent().getClassName());
        assertEquals(3, writing.getIntExtra("PRAME_TYPE", -1));

        // Tapping the title layout finishes the catalogue.
        click(catalogue, R.id.one_level_catalogue_title_layout);
        assertTrue(catalogue.isFinishing());
    }

    @Test
    public void bundledUnitAsksTheServerForNothing() {
        DailyPhrasesCatalogueActivity catalogue = open(1);
        assertEquals("Thanks", ((TextView) catalogue.findViewById(R.id.one_level_catalogue_title)).getText().toString());
        // Unit 1 leaves no record of a resource request for EN and writes no dbv1.mp3.
        assertFalse(sp.isResRequested(1, "EN"));
        assertFalse(downloaded("dbv1.mp3").exists());
    }
}
