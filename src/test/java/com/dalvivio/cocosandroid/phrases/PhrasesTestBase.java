/*
 * Shared set-up for the phrases tests. Each test gets a fresh Application database, 1000 ms clips,
 * a running StandInServer and a session stored for it, with LifeCounter available as sp.
 * Afterwards the server is stopped and the database closed. The helpers give the path where
 * fetched audio is saved, a unit's phrases read from the database, and the player intent that the
 * catalogue's first card builds.
 */
package com.dalvivio.cocosandroid.phrases;

import com.dalvivio.cocosandroid.AppTestSupport;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.PlayerListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

import app.model.PhraseItem;
import app.util.LifeCounter;
import app.util.UserSettings;
import standin.server.StandInServer;

/** The phrases tests' common set-up: server stand-in, a stored session, a fresh database. */
public abstract class PhrasesTestBase {

    protected Application app;
    protected StandInServer server;
    protected LifeCounter sp;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes the database get built for this test's Application.
        AppDataBase.instance = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = StandInServer.start();
        sp = LifeCounter.getInstance(app);
        // the player's speak type is kept in UserSettings, whose instance would outlive this test's app
        UserSettings.instance = null;
        // Called only after the server has started, since the session is stored against it.
        AppTestSupport.storeSession(server);
    }

    @After
    public void stopServer() {
        server.stop();
        AppTestSupport.closeDatabase();
    }

    protected static File downloaded(String name) {
        // Fetched audio is saved under .KoreanLetter in external storage; the tests check for it
        // there by name.
        return new File(Environment.getExternalStorageDirectory(), ".KoreanLetter/" + name);
    }

    /** The phrases of a daily unit, read as the catalogue reads them (off the main thread). */
    protected List<PhraseItem> phrasesOf(int type) throws Exception {
        // The unit name is the entry of R.array.button_list at index type, and the query is run
        // through AppTestSupport.onWorker.
        String unit = app.getResources().getStringArray(R.array.button_list)[type];
        return AppTestSupport.onWorker(() -> AppDataBase.getInstance(app).dailyPhraseDao().findByType(unit));
    }

    /** The player intent of the catalogue's first card. */
    protected Intent playerIntent(int type) throws Exception {
        // PHRASES_TYPE 0 marks the first card, and phrasesArray carries the unit's phrases as Gson
        // JSON.
        return new Intent(app, PlayerListActivity.class).putExtra("PRAME_TYPE", type).putExtra("PHRASES_TYPE", 0)
                .putExtra("phrasesArray", new Gson().toJson(phrasesOf(type)));
    }
}
