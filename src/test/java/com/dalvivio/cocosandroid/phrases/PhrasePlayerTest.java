/*
 * Robolectric tests of PlayerListActivity, which plays a unit's phrases in turn;
 * SpeedShadowMediaPlayer stands in for the platform MediaPlayer so the speed applied can be read
 * back. The base class sets every clip to 1000 ms, so 3000 ms of simulated time covers three
 * clips: the localized clip and then two plain ones, after which the player either moves on or
 * repeats. The tests cover order, stop and play, saved settings taking effect on return, repeat
 * mode, fetching audio that is missing, and the rating prompt.
 */
package com.dalvivio.cocosandroid.phrases;

import com.dalvivio.cocosandroid.SpeedShadowMediaPlayer;
import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.PlayListSettingActivity;
import com.dalvivio.cocosandroid.player.PlayerListActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedShadowMediaPlayer.class)
public class PhrasePlayerTest extends PhrasesTestBase {

    private static String text(RecyclerView list, int row, int id) {
        // Rows are read by child index, which matches the adapter position only after layout and
        // while every row is on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static float speed(PlayerListActivity player) {
        // Shadow.extract returns the shadow behind the activity's MediaPlayer; its params field
        // holds the playback parameters last set, so this is the speed in effect.
        return ((SpeedShadowMediaPlayer) Shadow.extract(player.mediaPlayer)).params.getSpeed();
    }

    @Test
    public void listPlaysInOrderStopsPlaysAgainAndUsesTheSavedSpeed() throws Exception {
        ActivityController<PlayerListActivity> controller = Robolectric.buildActivity(PlayerListActivity.class, playerIntent(0)).setup();
        PlayerListActivity player = controller.get();
        layout(player);
        RecyclerView list = player.findViewById(R.id.rv);
        assertEquals("Greetings", ((TextView) player.findViewById(R.id.tv_player_title)).getText().toString());
        assertEquals(4, list.getChildCount());
        assertEquals("안녕하세요", text(list, 0, R.id.player_content));
        assertEquals("annyeonghaseyo", text(list, 0, R.id.transcription_text));
        assertEquals("Hello", text(list, 0, R.id.item_text));

        // the first phrase in the user's language, then twice plain, then the next phrase
        assertTrue(player.mediaPlayer.isPlaying());
        // Three 1000 ms clips end within this time, moving the selection from phrase 0 to phrase
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, player.adapter.selectedPosition);
        assertTrue(player.mediaPlayer.isPlaying());

        click(player, R.id.btn_stop);
        assertFalse(player.mediaPlayer.isPlaying());
        click(player, R.id.play);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(1.0f, speed(player), 0.01f);

        click(player, R.id.btn_back);
        assertFalse(player.mediaPlayer.isPlaying());
        // The back button stops playback before the settings screen opens; next returns the
        // activity that was started, as PlayListSettingActivity.
        PlayListSettingActivity settings = next(player);
        ((BubbleSeekBar) settings.findViewById(R.id.sb_play_speed)).setProgress(10);
        ((Switch) settings.findViewById(R.id.autoPlaySwitch)).performClick();
        // Setting the speed bar to 10 is stored as a player speed of 1.5, and the click turns auto
        // play on.
        assertEquals(1.5f, sp.getPlayerSpeed(), 0.01f);
        assertTrue(sp.isAutoPlay());
        click(settings, R.id.r_back);
        assertTrue(settings.isFinishing());

        // After this round trip through the lifecycle, the player is in group mode, playing, and
        // using the 1.5 speed that was just saved.
        controller.pause().stop().restart().start().resume();
        assertTrue(player.groupMode);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(1.5f, speed(player), 0.01f);
    }

    @Test
    public void repeatCurrentPlaysTheSameItemAgainAndAnEmptyListHasNoNext() throws Exception {
        PlayerListActivity player = start(playerIntent(0));
        layout(player);
        click(player, R.id.speaktype);
        // In repeat mode, once the three clips end, the selection goes back to phrase 0 instead of
        // moving on.
        assertEquals(player.SPEAK_REPEAT_ONE, player.speakType);
        // localized, plain, plain: then the same phrase again, not the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, player.adapter.selectedPosition);
        assertTrue(player.mediaPlayer.isPlaying());

        // With an empty phrase list, getNextFileName returns null rather than failing.
        player.adapter.phrases = new ArrayList<>();
        assertNull(player.adapter.getNextFileName());
    }

    @Test
    public void missingAudioIsFetchedFromTheServerThenPlays() throws Exception {
        PlayerListActivity player = start(playerIntent(3));
        layout(player);
        // Unit 3's dbv1_EN.mp3 is not on disk yet, so the player does not start on its own.
        File audio = downloaded("dbv1_EN.mp3");
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(audio.exists());

        RecyclerView list = player.findViewById(R.id.rv);
        list.getChildAt(0).performClick();
        // The first tap fetches the file, and the wait lasts until it has the length of
        // stubs/files/placeholder.mp3; the loading dialog is gone by then.
        waitFor(() -> audio.length() == new File("stubs/files/placeholder.mp3").length());
        assertFalse(player.loadingDialog.isShowing());

        // The second tap finds the file on disk and plays it.
        list.getChildAt(0).performClick();
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void tenthOpeningAsksForARatingThatOpensTheMarket() throws Exception {
        // Nine launches are stored before the start; with them, this opening shows the rating
        // prompt, and accepting it records that the prompt was shown and opens the market page for
        // the app's package.
        sp.setLaunchCount(9);
        PlayerListActivity player = start(playerIntent(0));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sp.hasShownPrompt());
        Intent market = shadowOf(player).getNextStartedActivity();
        assertEquals("market://details?id=" + player.getPackageName(), market.getDataString());
    }
}
