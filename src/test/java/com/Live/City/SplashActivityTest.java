/*
 * Drives SplashActivity end to end against ConfigServer on loopback. serve starts the server on a
 * free port and sets the proxy properties, launch builds the activity and pumps the paused main
 * looper until a condition holds, and stopServer undoes both after each test. The tests cover a
 * served package, another package, a dead server, cookie reuse across launches and an interstitial
 * that never loaded.
 */
package com.Live.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared so that later tests in the same JVM do not send HTTP through the stopped
        // server's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts the config server stand-in and points the app's endpoint at it through the proxy setting. */
    void serve(String servedPackage) throws Exception {
        // Port 0 lets the system pick a free port, and getAddress then gives the real one.
        server = ConfigServer.start(0, servedPackage);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Launches the splash as the host does, then runs the main looper, in step with real time, until done. */
    static SplashActivity launch(Predicate<SplashActivity> done) throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 400 rounds of 25 ms, about 10 s; after that the activity is returned anyway, so
        // the test's assertions fail instead of hanging.
        for (int i = 0; i < 400 && !done.test(activity); i++) {
            // The sleep gives the network threads real time to answer, and idleFor then moves
            // looper time by the same 25 ms so delayed posts keep pace.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return activity;
    }

    static void assertOpenedMain(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servedAnswerIsStoredEncryptedAndOpensMainAfterTheDelay() throws Exception {
        serve("com.Live.City");
        SplashActivity activity = launch(splash -> splash.getStoredResult() != null);

        String cookie = activity.apiClient.getJsonString(activity.getStoredResult(), "cookie");
        // No Cookie header was sent, so the server made a new session value.
        assertTrue(cookie, cookie.startsWith("session="));
        String file = activity.getSharedPreferences(SplashActivity.PREFS_FILE, Context.MODE_PRIVATE).getAll().toString();
        // Neither the JSON key nor the preference key may appear in the file in plain text.
        assertFalse(file, file.contains("cookie") || file.contains(SplashActivity.RESULT_KEY));

        // The answer is stored, but SHOW_AD_DELAY_MS has not yet passed in looper time.
        assertFalse(activity.isFinishing());
        // Advancing by the delay runs ShowAdRunnable; the stub ad is already loaded and reports
        // itself closed at once, and main is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SHOW_AD_DELAY_MS));
        assertOpenedMain(activity);
    }

    @Test
    public void serverMessageShowsADialogWhoseButtonOrCancelClosesTheSplash() throws Exception {
        serve("another.package");
        AlertDialog dialog = null;
        // Two launches against the same server: the first presses OK and the second cancels the
        // dialog.
        for (boolean clickButton : new boolean[] {true, false}) {
            AlertDialog previous = dialog;
            // Waits for a dialog other than the one from the last round, because the latest dialog
            // stays the old one until a new one is shown.
            SplashActivity activity = launch(splash -> ShadowAlertDialog.getLatestAlertDialog() != previous);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The server echoes the requested pkg in its message, so the app's own package name
            // must appear.
            assertTrue(shadowOf(dialog).getMessage().toString().contains("com.Live.City"));
            assertFalse(activity.isFinishing());
            if (clickButton) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                dialog.cancel();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            // The dialog path finishes the splash without starting MainActivity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void noServerStillOpensMain() throws Exception {
        serve("com.Live.City");
        // The proxy still points at the now closed port, so hello fails.
        server.stop(0);
        server = null;
        SplashActivity activity = launch(SplashActivity::isFinishing);
        assertOpenedMain(activity);
        // The test expects a failed request to store nothing.
        assertNull(activity.getStoredResult());
    }

    @Test
    public void secondLaunchSendsTheStoredCookie() throws Exception {
        serve("com.Live.City");
        String[] cookies = new String[2];
        for (int i = 0; i < 2; i++) {
            // Cleared each round, so the second launch can get the cookie only from the stored
            // result.
            ApiClient.cookie = null;
            SplashActivity activity = launch(SplashActivity::isFinishing);
            cookies[i] = activity.apiClient.getJsonString(activity.getStoredResult(), "cookie");
        }
        assertNotNull(cookies[0]);
        // They are equal because the server echoes a received Cookie header instead of making a
        // new session.
        assertEquals(cookies[0], cookies[1]);
        // The cookie must never reach the log.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(cookies[0])));
    }

    @Test
    public void interstitialNotLoadedRunsThePendingActionAtOnce() {
        // Built without setup, so onCreate never runs and no request is sent; the new
        // InterstitialAd was never loaded.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        activity.interstitialAd = new InterstitialAd(activity);
        new ShowAdRunnable(activity, activity.pendingAction).run();
        assertOpenedMain(activity);
    }
}
