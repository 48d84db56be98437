/*
 * Static steps the Hangul tests share, each run against Robolectric's application and main looper.
 * Every tap or button press is followed by idling the main looper, so posted work such as list
 * updates, dialogs and started activities is done before the test looks. opened pops the next
 * started intent, so each call consumes one and tests must read them in order. Recorder replaces
 * the app's AudioPlayer in a screen and logs each name it was asked to play.
 */
package com.dalvivio.cocosandroid.hangul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.dao.AppDataBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.util.AudioPlayer;
import app.util.LifeCounter;

/** Steps the Hangul tests share: taps in lists, dialogs, the gates' conditions, played sounds. */
final class HangulSteps {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Each test starts with a fresh database handle and any media preparing. */
    static void reset() {
        AppDataBase.instance = null;
        // Every data source is given a 1000 ms duration and a preparation delay of 0, so any media
        // player a test touches can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void grantStorage() {
        // Granted on the shadow application, so the app's later permission checks see storage as
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** As a login with memberFlag 10006 stores it. */
    static void becomeVip() {
        // Sets member on the LifeCounter singleton, so later VIP checks pass until the state is
        // reset.
        LifeCounter.getInstance(app()).setMember(true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to a row and taps it. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, hence the
        // scroll and idle before the click.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static AlertDialog latestDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the latest dialog is the one the step expects, not one left
        // over from an earlier tap.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The intent of the screen the last tap opened, checked by class. */
    static Intent opened(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, and with none started the null
        // makes the next line throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int letterOpened(Activity from) {
        // -1 if the detail screen was started without a SELECT_LETTER extra.
        return opened(from, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", -1);
    }

    /** Plays as the app's player does and keeps the names asked for. */
    static class Recorder extends AudioPlayer {
        final List<String> played = new ArrayList<String>();

        @Override
        public void playAsset(Context context, String name) {
            // The real playback runs first so that player's state shows whether the asset started.
            super.playAsset(context, name);
            // a name without its asset never starts
            played.add(player.isPlaying() ? name : "missing " + name);
        }
    }
}
