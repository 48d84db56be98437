/*
 * Starts a local server, launches the launcher activity and advances the main looper by 3 seconds
 * so the splash's delayed work runs. It accepts the privacy screen if one appears, then switches
 * to each remaining tab of MainActivity. After each step show() lays out the screen, prints its
 * visible texts and saves a PNG. The qualifiers give 360×640 dp at xxhdpi, a factor of 3, which is
 * the 1080×1920 bitmap that show() draws into.
 */
package com.dalvivio.cocosandroid;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.cocosandroid.activity.PrivacyAgreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The start command (see README): launches the app from its launcher activity with the server
 * stand-in on 127.0.0.1, lets the splash run out, and prints and photographs each screen it reaches
 * (target/screens/). Run it with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    /**
     * Increases on every shot, so files sort in the order the screens were reached: "01-…",
     * "02-…".
     */
    private int shot;

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity screen = start(launcherIntent());
            show(screen);
            // Advances Robolectric's main-looper clock rather than real time, so delayed posts of
            // the splash screen run at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            screen = next(screen);
            show(screen);
            // The privacy screen is only handled when it appears; otherwise the screen after the
            // splash is expected to be MainActivity.
            if (screen instanceof PrivacyAgreeActivity) {
                click(screen, R.id.btn_confirm);
                screen = next(screen);
                show(screen);
            }
            // Any other screen here fails the cast with ClassCastException, which ends the run.
            MainActivity main = (MainActivity) screen;
            // Starts at 1 because the first tab was already photographed when MainActivity first
            // appeared.
            for (int i = 1; i < main.tabItems.size(); i++) {
                main.tabHost.setCurrentTab(i);
                shadowOf(Looper.getMainLooper()).idle();
                // A tab's load thread posts its list to the main looper; let it land before the shot.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                show(main);
            }
        } finally {
            server.stop();
        }
    }

    private void show(Activity activity) throws Exception {
        layout(activity);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // Drawn at the full 1080×1920 pixel size of the configured screen.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third shot of MainActivity's screen is saved as "03-MainActivity.png".
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children; the texts are
        // gathered depth-first in child order, and Buttons and EditTexts count, since they are
        // TextViews.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
