/*
 * Runs FirstActivity's start-up against ConfigServer and follows the shared UpdateViewController
 * windows: logo, update tip, download progress, restart tip and error tip. Each case serves a
 * config with serveConfig or stops the server, starts the activity, and waits through
 * waitForStarted for the activity the application starts next. setUp clears the static current
 * activity so an earlier test's activity is not reused. The default uncaught handler is saved and
 * restored because start-up replaces it.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import my.shenghe.common.ui.UpdateViewController;
import my.shenghe.common.update.UpdateManager;
import stubs.server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A singleton, so its views belong to whichever FirstActivity was started last.
     */
    private final UpdateViewController view = UpdateViewController.getInstance();
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void setUp() {
        UpdateManager.currentActivity = null;
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    private FirstActivity start() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Consumes the started intent, so a later call waits for a new one.
     */
    private void waitForStarted(Class<?> activity) throws InterruptedException {
        Support.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(activity.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean shows(View window) {
        return window.getVisibility() == View.VISIBLE;
    }

    @Test
    public void sameVersionOpensTheGame() throws Exception {
        Support.serveConfig("1.0.0", "");
        List<Throwable> handedOn = new ArrayList<>();
        // The collector is installed before start, so the handler that start-up installs wraps it
        // and must pass crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));

        FirstActivity activity = start();
        for (View window : new View[]{view.firstActivityWnd, view.updateTipWnd, view.updateLoadingWnd,
                view.loadingRotate, view.restartTipWnd, view.errorTipWnd}) {
            assertTrue(!shows(window));
        }
        assertTrue(shows(view.logo));

        // Four seconds of main-looper time moves the screen from the logo to the loading window
        // with its spinner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(!shows(view.logo) && shows(view.firstActivityWnd) && shows(view.loadingRotate));
        waitForStarted(MainActivity.class);

        RuntimeException crash = new IllegalStateException("boom");
        // Calling the current default handler writes one crash_ file in the files dir containing
        // the exception, and hands the same throwable to the collector.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        File[] written = activity.getFilesDir().listFiles((dir, name) -> name.startsWith("crash_"));
        assertEquals(1, written.length);
        assertTrue(Files.readString(written[0].toPath()).contains("IllegalStateException: boom"));
        assertSame(crash, handedOn.get(0));

        // Starting again with the same config goes straight to the game.
        start();
        waitForStarted(MainActivity.class);
    }

    @Test
    public void newerVersionDownloadsTheUpdateAndRestartsIntoTheGame() throws Exception {
        // Unlike 1.0.0, this version leads to the update tip, which shows the config's desc.
        Support.serveConfig("1.0.1", "New season");
        start();
        Support.waitUntil(() -> shows(view.updateTipWnd));
        assertEquals("New season", view.updateDesc.getText().toString());

        view.btnUpdate.performClick();
        Support.waitUntil(() -> shows(view.restartTipWnd));
        // The patch is 40 * 1024 = 40960 bytes, so a full download shows 100, 100% and 40KB/40KB,
        // and the saved file has that length.
        assertEquals(100, view.downProgressBar.getProgress());
        assertEquals("100%", view.downProgressLabel.getText().toString());
        assertTrue(view.downDescLabel.getText().toString().endsWith("40KB/40KB"));
        assertEquals(40 * 1024, new File(app.getFilesDir(), "update/patch.zip").length());

        // Restarting later still opens the game; the restart button then starts AgreementActivity
        // with FLAG_ACTIVITY_CLEAR_TASK set.
        view.btnRestartLater.performClick();
        waitForStarted(MainActivity.class);

        view.btnRestart.performClick();
        Support.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        start();
        waitForStarted(MainActivity.class);
    }

    @Test
    public void configFailuresShowTheErrorTipAndItsButtonTriesAgain() throws Exception {
        // With nothing listening, the error tip shows code -1; an empty folder then answers 404;
        // each press of the tip's button repeats the request.
        ConfigServer.stop();
        start();
        Support.waitUntil(() -> shows(view.errorTipWnd));
        assertEquals("错误码：-1", view.errorTipCode.getText().toString());
        assertTrue(view.errorTipDesc.getText().length() > 0);

        ConfigServer.start(Files.createTempDirectory("empty").toFile());
        view.errorTipBtn.performClick();
        Support.waitUntil(() -> view.errorTipCode.getText().toString().equals("错误码：404") && shows(view.errorTipWnd));

        Support.serveConfig("1.0.0", "");
        view.errorTipBtn.performClick();
        waitForStarted(MainActivity.class);
    }
}
