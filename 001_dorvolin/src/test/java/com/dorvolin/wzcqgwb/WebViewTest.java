/*
 * Exercises X5WebView's WebViewClient directly, outside any dialog: link routing by scheme, the
 * loading dialog, back navigation, APK download with its permission steps, and caching of static
 * resources. Each test instance builds its own MainActivity and X5WebView, and the callback is a
 * dynamic proxy that records each method name into events. handles registers installed handlers on
 * the Robolectric package manager, and started reads and consumes the next activity the
 * application started. ConfigServer serves the APK and script files from temp folders.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvolin.sdk.callback.WebViewCallback;
import com.dorvolin.sdk.util.ApkDownloader;
import com.dorvolin.sdk.widget.dialog.LoadingDialog;
import com.dorvolin.sdk.widget.x5.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * The proxy records the name of every callback method called and returns null.
     */
    private final X5WebView x5 = new X5WebView(game, (WebViewCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{WebViewCallback.class}, (proxy, method, args) -> events.add(method.getName()) ? null : null));
    /**
     * The system WebView under the X5 wrapper; its shadow records loads, and getWebViewClient
     * returns the client under test.
     */
    private final WebView page = (WebView) x5.getView();
    private final WebViewClient client = shadowOf(page).getWebViewClient();

    /**
     * Registers the activity with a VIEW filter in the DEFAULT category for the scheme, which is
     * what an implicit VIEW intent with that scheme resolves against.
     */
    private void handles(String scheme, ComponentName activity) {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * Returns null when nothing was started.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirAppsOrLoadInTheView() {
        // With this on, starting an intent that no activity resolves throws, so only schemes with
        // a registered handler can be opened.
        shadowOf(app).checkActivities(true);
        handles("alipays", new ComponentName("com.example.alipay", "com.example.alipay.Pay"));
        // A scheme with a handler is passed to it as a VIEW intent, and the call returns true.
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", started().getDataString());

        // A scheme with no handler shows an alert dialog instead of starting anything.
        client.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        assertEquals("未检测到微信客户端，请安装后重试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(started());

        // This scheme, also without a handler, shows a toast instead.
        client.shouldOverrideUrlLoading(page, "mqqwpa://im/chat?uin=1");
        assertEquals(app.getString(R.string.com_dorvolin_toast_not_install_qq), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        ComponentName other = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, launcher);
        // A sswl link with package= starts that package's launcher activity.
        client.shouldOverrideUrlLoading(page, "sswl://package=com.example.other");
        assertEquals(other, started().getComponent());

        handles("https", new ComponentName("com.example.browser", "com.example.browser.Main"));
        // A sswl link that wraps a web URL opens the inner URL with the activity registered for
        // https.
        client.shouldOverrideUrlLoading(page, "sswl://https://partner.sdk.example/gift");
        assertEquals("https://partner.sdk.example/gift", started().getDataString());

        // A plain https link stays in this view: the call returns true and the view itself loads
        // the URL.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://partner.sdk.example/next"));
        assertEquals("https://partner.sdk.example/next", shadowOf(page).getLastLoadedUrl());

        x5.setShowLoading(true);
        client.onPageStarted(page, "https://partner.sdk.example/next", null);
        // With loading enabled, a page start shows a LoadingDialog and the matching finish hides
        // it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(page, "https://partner.sdk.example/next");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The callback sees the start, then the finish, then a title report.
        assertEquals(List.of("onPageStarted", "onPageFinished", "onReceivedTitle"), events);
        client.onPageStarted(page, "https://partner.sdk.example/a", null);
        client.onPageStarted(page, "https://partner.sdk.example/b", null);
        client.onPageFinished(page, "https://partner.sdk.example/b");
        // Two starts followed by one finish leave no LoadingDialog showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));

        shadowOf(page).setCanGoBack(true);
        // When the page can go back, the back key is consumed and goBack is called once.
        assertTrue(x5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void aViewOnAThemedApplicationContextIsCreated() {
        // Building the view on a themed application context with a null callback must not throw.
        new X5WebView(new ContextThemeWrapper(app, android.R.style.Theme), (WebViewCallback) null);
    }

    @Test
    public void anApkLinkDownloadsAndOpensTheInstallerAfterTheUserAllows() throws Exception {
        File root = Files.createTempDirectory("apk").toFile();
        // 20000 bytes with P as the first byte, compared byte for byte after the download.
        byte[] apk = new byte[20000];
        apk[0] = 'P';
        Files.write(new File(root, "game.apk").toPath(), apk);
        ConfigServer.start(root);

        // An .apk link shows a toast and first asks for the notification permission.
        client.shouldOverrideUrlLoading(page, "https://config.game.example:83/game.apk");
        assertEquals(app.getString(R.string.com_dorvolin_game_download_remind), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(ApkDownloader.REQUEST_NOTIFICATION_PERMISSION, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // Discards the pending started-for-result intent so that the wait below sees only the next
        // one.
        shadowOf(game).getNextStartedActivityForResult();

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Granting lets the download go ahead, and a notification channel named with the
        // downloading string is created.
        game.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.com_dorvolin_game_downloading),
                app.getSystemService(NotificationManager.class).getNotificationChannels().get(0).getName().toString());
        Support.waitUntil(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult allow = shadowOf(game).getNextStartedActivityForResult();
        // The wait ends when the settings screen for installing unknown apps is opened for result
        // with REQUEST_INSTALL_PERMISSION.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.intent.getAction());
        assertEquals(ApkDownloader.REQUEST_INSTALL_PERMISSION, allow.requestCode);

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With installs allowed, the result starts a VIEW intent of the APK mime type through the
        // app's FileProvider, for the file under apk in the cache dir.
        shadowOf(game).receiveResult(allow.intent, Activity.RESULT_OK, null);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dorvolin.wzcqgwb.fileprovider/apk/game.apk", install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getCacheDir(), "apk/game.apk").toPath()));
    }

    @Test
    public void staticResourcesAreFetchedOnceThenServedFromTheCache() throws Exception {
        File root = Files.createTempDirectory("web").toFile();
        Files.writeString(new File(root, "app.js").toPath(), "var ready = true;");
        ConfigServer.start(root);
        x5.loadUrl("https://config.game.example:83/index.html");
        String script = "https://config.game.example:83/app.js";
        try {
            // The server is stopped at the end of the first pass, so the second response can only
            // come from the cache, which still holds exactly one file.
            for (int i = 0; i < 2; i++) {
                WebResourceResponse response = client.shouldInterceptRequest(page, script);
                assertEquals("application/javascript", response.getMimeType());
                assertEquals("var ready = true;", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
                assertEquals(1, new File(app.getCacheDir(), "cacheWebViewCache").list().length);
                ConfigServer.stop();
            }
            // The HTML page is not intercepted; null leaves loading it to the view.
            assertNull(client.shouldInterceptRequest(page, "https://config.game.example:83/index.html"));
        } finally {
            // Restarted so later tests find the server running.
            ConfigServer.start(root);
        }
    }
}
