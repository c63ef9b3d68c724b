/*
 * Drives MainActivity's account calls against SdkServer under Robolectric and checks the results
 * two ways: ShadowLog lines per tag, and the server's request dump, captured by redirecting
 * System.out. setUp starts the server and sets ANDROID_ID, and only then builds the activity;
 * tearDown puts the real stdout back. loginOnce is the shared step: it logs in, waits for the
 * game-side log count to reach the expected total and parses the last sswl line. The second test
 * walks the refusals in order: no login, then no device id, then no server.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.shenghe.common.MainActivityBase;
import stubs.server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Group 1 captures the login code and group 2 the user id; callers compare both across logins.
     */
    private static final Pattern LOGIN = Pattern.compile("code = (\\w+) ,userId = (\\w+)");
    /**
     * Holds everything printed to stdout while a test runs; the server's request lines land here
     * and are searched as one string.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Taken when the instance is built, before setUp swaps stdout, so tearDown can restore it.
     */
    private final PrintStream out = System.out;
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        SdkServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        // Autoflush is on so each println reaches serverLog before the test reads it.
        System.setOut(new PrintStream(serverLog, true));
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    /**
     * logins is a running total, not a delta: the second call passes 2 because the first login's
     * game log is still there. find() must succeed or the test fails.
     */
    private Matcher loginOnce(int logins) throws Exception {
        game.login();
        Support.waitUntil(() -> Support.logs(MainActivityBase.TAG).size() == logins);
        List<String> sswl = Support.logs("sswl");
        Matcher result = LOGIN.matcher(sswl.get(sswl.size() - 1));
        assertTrue(result.find());
        return result;
    }

    @Test
    public void theGameLogsInReportsItsRoleLogsOutAndExits() throws Exception {
        Matcher first = loginOnce(1);
        String toGame = Support.logs(MainActivityBase.TAG).get(0);
        assertTrue(toGame.startsWith("to game: " + MainActivity.CALLBACK_LOGIN + " "));
        // The text from the first brace on is the JSON handed to the game, and its Code must equal
        // the code the sswl line reported.
        assertEquals(first.group(1), new JSONObject(toGame.substring(toGame.indexOf('{'))).getString("Code"));
        Matcher again = loginOnce(2);
        // Logging in again keeps the same user id but must issue a fresh code, and that second
        // code is the token the role uploads carry.
        assertEquals(first.group(2), again.group(2));
        assertNotEquals(first.group(1), again.group(1));

        // Five types, 2 to 6, are submitted, yet the wait is for only four ok lines, matching the
        // four request bodies checked below.
        for (int type = 2; type <= 6; type++) {
            game.submitExtendData("{\"type\":" + type + ",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
                    + "\"serverId\":3,\"serverName\":\"S3\",\"vipLevel\":2,\"partyId\":\"7\"}");
        }
        Support.waitUntil(() -> Support.logs("DorvolinSdk").stream().filter(log -> log.endsWith(": ok")).count() == 4);
        String requests = serverLog.toString();
        String role = "role_id=r1, role_level=12, role_name=Hero, role_vip_level=2, server_id=3, server_name=S3, token="
                + again.group(1);
        assertTrue(requests.contains("{ac=createRole, ct=index, " + role + "}"));
        assertTrue(requests.contains("{ac=roleOnline, ct=index, online_type=1, " + role + "}"));
        assertTrue(requests.contains("{ac=roleLevel, ct=index, " + role + "}"));
        assertTrue(requests.contains("{ac=roleOnline, ct=index, online_type=0, " + role + "}"));
        // split yields one more piece than there are markers, so this asserts that exactly seven
        // requests reached the server across both logins and the uploads.
        assertEquals(7, requests.split("\\[sdk server\\]").length - 1);

        game.changeAccount();
        game.logoutAccount();
        // changeAccount and logoutAccount each produce one logout to the game and one sswl line,
        // hence two of each.
        assertEquals(2, Support.logs(MainActivityBase.TAG).stream().filter(log -> log.startsWith("to game: logout")).count());
        assertEquals(2, Support.logs("sswl").stream().filter(log -> log.equals("回调给cp登出")).count());

        game.logout();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(exit).getMessage().toString());
        // The negative button keeps the game; idling the main looper runs the posted dismissal
        // before isShowing is checked.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());
        // The back key raises the same dialog, and this time the positive button finishes the
        // activity.
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void refusedOrUnreachableSignInGivesTheGameNoLogin() throws Exception {
        // Dropping the account first means the upload has no token and is refused.
        game.changeAccount();
        game.submitExtendData("{\"type\":2,\"roleId\":\"r1\",\"serverId\":3}");
        Support.waitUntil(() -> Support.logs("DorvolinSdk").contains("uploadUserData createRole refused: missing parameter: token"));

        // With a null ANDROID_ID the server refuses with missing device_id, which is logged as
        // both an init failure and a login failure.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        game.login();
        Support.waitUntil(() -> Support.logs("sswl").contains("回调给cp登录失败"));
        assertTrue(Support.logs("sswl").contains("回调给cp初始化失败"));
        assertTrue(Support.logs("DorvolinSdk").stream().anyMatch(log -> log.endsWith("missing parameter: device_id")));

        // With the server down, the same pair of failures is logged a second time; finally
        // restarts the server even if the wait times out.
        SdkServer.stop();
        try {
            Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            game.login();
            Support.waitUntil(() -> Support.logs("sswl").stream().filter(log -> log.equals("回调给cp登录失败")).count() == 2);
            assertEquals(2, Support.logs("sswl").stream().filter(log -> log.equals("回调给cp初始化失败")).count());
        } finally {
            SdkServer.start();
        }
        // None of the three attempts may have reached the game as a login callback.
        assertTrue(Support.logs(MainActivityBase.TAG).stream().noneMatch(log -> log.contains(MainActivity.CALLBACK_LOGIN)));
    }
}
