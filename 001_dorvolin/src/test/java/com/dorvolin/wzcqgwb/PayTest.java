/*
 * Takes a logged-in MainActivity through pay and checks how each cashier outcome is reported, by
 * counting the sswl success and failure lines. setUp starts SdkServer, builds the game, sets
 * ANDROID_ID and logs in, waiting for the single game-side log. cashier opens the payment dialog
 * and returns its system WebView. reachResult then sends that view to the result page for the same
 * order_sn, and the outcome depends on whether SdkServer marked that order paid.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvolin.sdk.widget.x5.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import my.shenghe.common.MainActivityBase;
import stubs.server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * price is 6, and the cashier page shows it as 600 fen, that is 100 fen per unit.
     */
    private static final String ORDER = "{\"price\":\"6\",\"serverName\":\"S3\",\"serverId\":\"3\",\"roleName\":\"Hero\","
            + "\"roleId\":\"r1\",\"productDesc\":\"60 gold\",\"productName\":\"gold\",\"productId\":\"p60\",\"cpOrderId\":\"cp-1\"}";
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        SdkServer.start();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-pay");
        game.login();
        Support.waitUntil(() -> Support.logs(MainActivityBase.TAG).size() == 1);
    }

    private long payResults(String result) {
        return Support.logs("sswl").stream().filter(log -> log.equals(result)).count();
    }

    /** Pays the order and returns the cashier's system web view, its page checked against the order. */
    private WebView cashier(String order) throws Exception {
        // Resetting first makes the wait below see only the dialog that this pay call opens.
        ShadowDialog.reset();
        game.pay(order);
        Support.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds the X5WebView as its first child; getView gives the system
        // WebView whose loads the shadow records.
        X5WebView x5 = (X5WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) x5.getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.startsWith("https://pay.sdk.example/?ct=index&ac=web&order_sn=SN"));
        // The page is fetched from the server directly to check that the order arrived with its
        // product name and price.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(": gold, 600 fen"));
        }
        return page;
    }

    private static void reachResult(WebView page) {
        String orderSn = Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("order_sn");
        // true means the client handled the result URL itself instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "https://pay.sdk.example/result/?order_sn=" + orderSn));
    }

    @Test
    public void aPaidOrderEndsInPaySuccess() throws Exception {
        WebView page = cashier(ORDER);
        // The order is marked paid before the result page is reached; without this step the same
        // flow ends in failure, as the next test shows.
        SdkServer.markPaid(Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("order_sn"));
        reachResult(page);
        Support.waitUntil(() -> payResults("回调给cp支付成功") == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, payResults("回调给cp支付失败"));
    }

    @Test
    public void unpaidClosedOrFailedCashierEndsInPayFail() throws Exception {
        reachResult(cashier(ORDER));
        Support.waitUntil(() -> payResults("回调给cp支付失败") == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        cashier(ORDER);
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog reports failure only once the main looper has run the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, payResults("回调给cp支付失败"));

        WebView page = cashier(ORDER);
        // A load error reports failure and closes the dialog at once, with no wait needed.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net error", shadowOf(page).getLastLoadedUrl());
        assertEquals(3, payResults("回调给cp支付失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, payResults("回调给cp支付成功"));
    }

    @Test
    public void refusedOrderOrNoLoginEndsInPayFailWithoutCashier() throws Exception {
        ShadowDialog.reset();
        // Without price the server refuses the order, so no cashier dialog opens.
        game.pay(ORDER.replace("\"price\":\"6\",", ""));
        Support.waitUntil(() -> payResults("回调给cp支付失败") == 1);
        assertTrue(Support.logs("DorvolinSdk").stream().anyMatch(log -> log.endsWith("money must be a positive number of fen")));
        assertNull(ShadowDialog.getLatestDialog());

        // After changeAccount there is no login, and pay fails right away without a dialog.
        game.changeAccount();
        game.pay(ORDER);
        assertEquals(2, payResults("回调给cp支付失败"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
