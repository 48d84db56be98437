/*
 * Drives app start-up from the launcher intent against a StandInServer that starts before each
 * test and stops after it. On a first run, SplashActivity gets a session token, waits out its
 * delay and leads to PrivacyAgreeActivity; once consent is given, MainActivity opens. A later run
 * with consent stored goes straight to MainActivity. Each step moves on with next, which starts
 * whatever intent the previous screen started.
 */
package com.dalvivio.cocosandroid;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvivio.cocosandroid.activity.PrivacyAgreeActivity;
import com.dalvivio.cocosandroid.activity.SplashActivity;
import com.dalvivio.cocosandroid.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.LifeCounter;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SplashActivity launch() {
        SplashActivity splash = start(launcherIntent());
        // idleFor moves the paused looper clock 3 s ahead, which lets the splash's delayed step
        // post the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstRunGetsATokenAsksConsentThenOpensMain() {
        LifeCounter sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
        SplashActivity splash = start(launcherIntent());
        // The token request runs on network threads, so the test waits in real time until
        // LifeCounter holds a non-empty token.
        waitFor(() -> !sp.getAccessToken().isEmpty());
        // The stored user id must be one the server issued, and its token must match the one
        // stored.
        StandInServer.Account issued = server.accountsByUserId.get(sp.getUserId());
        assertEquals(issued.accessToken, sp.getAccessToken());
        assertEquals(5, sp.getLifeCount());

        // Only after the token arrives does the test advance the clock past the splash delay, so
        // the next screen is decided with the session already stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        PrivacyAgreeActivity consent = next(splash);
        click(consent, R.id.btn_confirm);
        assertTrue(sp.isPrivacyAgreed());
        MainActivity main = next(consent);
        assertNotNull(main.tabHost);
        // what ContextCompat.registerReceiver needs below Android 13
        assertEquals(PackageManager.PERMISSION_GRANTED, main.getPackageManager().checkPermission(
                main.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", main.getPackageName()));
    }

    @Test
    public void laterStartGoesStraightToMainAndItsTabsMarkTheChosenOne() {
        LifeCounter.getInstance(RuntimeEnvironment.getApplication()).setPrivacyAgreed(true);
        // Consent is stored before launch, so the splash leads straight to MainActivity, and the
        // first tab's title starts selected.
        MainActivity main = next(launch());
        assertTrue(main.tabItems.get(0).titleView.isSelected());
        main.tabHost.setCurrentTabByTag("profile");
        // Idling lets the tab-change listener run. Afterwards exactly the profile item must be
        // selected and every other item must not.
        shadowOf(Looper.getMainLooper()).idle();
        for (MainActivity.MainTabItem item : main.tabItems) {
            assertEquals(item.getTabTag().equals("profile"), item.titleView.isSelected());
        }
    }

    @Test
    public void consentLinksShowTheirPagesAndCancelLeaves() {
        // No consent is stored here, so launch leads to the consent screen.
        PrivacyAgreeActivity consent = next(launch());
        click(consent, R.id.tv_privacy_policy);
        WebActivity privacy = next(consent);
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.conent)).getLastLoadedUrl());
        assertEquals(privacy.getString(R.string.aboutApp), ((TextView) privacy.findViewById(R.id.headerTitle)).getText().toString());
        // The consent screen stays open under WebActivity, so its second link can be clicked after
        // the first page opened.
        click(consent, R.id.tv_user_register);
        WebActivity terms = next(consent);
        assertEquals("file:///android_asset/userregister.html", shadowOf((WebView) terms.findViewById(R.id.conent)).getLastLoadedUrl());
        click(terms, R.id.backArrow);
        assertTrue(terms.isFinishing());

        click(consent, R.id.btn_cancel);
        assertTrue(consent.isFinishing());
        // Cancelling finishes the consent screen without storing agreement.
        assertFalse(LifeCounter.getInstance(consent).isPrivacyAgreed());
    }
}
