/*
 * Drives the app the way a user would: it launches and chains activities through their intents,
 * lays out view trees so RecyclerView rows exist, clicks views and runs the main looper until
 * asynchronous replies land. A test usually acts, then calls waitFor on a visible effect. Under
 * Robolectric the looper's clock is paused, so waitFor mixes idling with real sleeps.
 * closeDatabase clears the AppDataBase singleton between tests. groups and step build the extras
 * an exercise screen reads, and storeSession puts a server-issued user id and token into
 * LifeCounter.
 */
package com.dalvivio.cocosandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvivio.cocosandroid.dao.AppDataBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import app.util.LifeCounter;
import standin.server.StandInServer;

/** Shared steps of the tests: start screens as the app does and wait for server replies. */
public final class AppTestSupport {

    /** The launcher activity's intent, as the home screen gets it from the PackageManager. */
    public static Intent launcherIntent() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // start then fails on the missing component.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the activity an intent names, resumed and visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class is loaded from the intent's component, so only an explicit intent works.
            // The unchecked cast means a caller expecting the wrong type fails with a
            // ClassCastException at the call site.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible in that order, so the
            // returned activity has already run onResume.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen an activity started, started in turn. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the recorded queue, so each call yields
        // the next start. A second call for the same start gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    /** Runs the main looper until the condition holds (server replies arrive from OkHttp's threads); its clock stands still. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second budget is wall time. Only System.currentTimeMillis moves while worker
        // threads run, because the looper's own clock does not advance here.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs every message already posted to the main looper, including handler messages
            // from network callbacks, before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The real 20 ms sleep gives the network threads time to post their results before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Closes the content database: its singleton would otherwise outlive this test's application. */
    public static void closeDatabase() {
        if (AppDataBase.instance != null) {
            AppDataBase.instance.close();
            // Nulling the field lets the next access build a fresh database for the next test's
            // application.
            AppDataBase.instance = null;
        }
    }

    /** Measures and lays out a view tree at the given size, then runs what that posted. */
    public static void layout(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Idling afterwards runs whatever the measure and layout passes posted, so callers can
        // look up rows right after this returns.
        root.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a screen at 1080 x 1920 so its lists have rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView(), 1080, 1920);
    }

    /** Runs a database query on a worker thread, as the app does (Room refuses the main thread). */
    public static <T> T onWorker(Callable<T> work) throws Exception {
        // Single-element arrays carry the result and the exception out of the lambda, which can
        // only capture effectively final locals.
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        // join blocks until the worker ends, which makes the call synchronous for the test and
        // makes the worker's writes to both arrays visible here.
        thread.join();
        if (error[0] != null) {
            // An Exception thrown by the work is rethrown unchanged on the test thread.
            throw error[0];
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** Stores a new stand-in account's user id and access token, as the app keeps a session. */
    public static void storeSession(StandInServer server) {
        // The user id and token both come from server.newAccount, so the stored session belongs to
        // an account that server knows.
        StandInServer.Account account = server.newAccount();
        LifeCounter sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
        sp.setUserId(account.userId);
        sp.setAccessToken(account.accessToken);
    }

    /** 15 groups of letter numbers, target first, as the catalogue's start card builds them: 20 + i, 40 + i, ... */
    public static ArrayList<ArrayList<Integer>> groups(int letters) {
        ArrayList<ArrayList<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            ArrayList<Integer> group = new ArrayList<>();
            for (int k = 1; k <= letters; k++) {
                // Example for letters = 3: group 0 is [20, 40, 60] and group 14 is [34, 54, 74].
                // Position k-1 holds 20*k + i, so every group's first element is its target.
                group.add(20 * k + i);
            }
            groups.add(group);
        }
        return groups;
    }

    /** The intent of one exercise step of a round. */
    public static Intent step(Class<?> screen, int progressIndex, ArrayList<ArrayList<Integer>> groups, String errors) {
        // The extra keys are those an exercise screen reads. The nested ArrayList goes in as a
        // Serializable and the errors as a String.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("progressIndex", progressIndex)
                .putExtra("letterArray", groups)
                .putExtra("errorLetterIndexArray", errors);
    }

    /**
     * Clicks the view with this id, then idles the main looper so whatever the click posted has
     * run before the test checks anything. An id the screen lacks gives a NullPointerException.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
