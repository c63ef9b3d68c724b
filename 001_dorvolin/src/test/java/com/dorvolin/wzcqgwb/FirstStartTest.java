/*
 * Checks the agreement gate on first and later launches. launch confirms that the manifest's
 * launcher is AgreementActivity and builds it; dialogView fetches a view from the newest dialog
 * and fails if that dialog is not a showing AgreementDialog. The first test reads the dialog text,
 * follows both document links, agrees, follows Splash on to FirstActivity and relaunches to see
 * the stored choice skip the dialog; the second disagrees. The agreement flag stored through
 * SharedPrefUtil is what links the two launches.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import my.shenghe.common.agreement.AgreementDialog;
import my.shenghe.common.agreement.PrivacyAgreementActivity;
import my.shenghe.common.agreement.UserAgreementActivity;
import my.shenghe.common.update.UpdateLoader;
import my.shenghe.common.util.SharedPrefUtil;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private AgreementActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AgreementActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(AgreementActivity.class, launcher).setup().get();
    }

    private TextView dialogView(int id) {
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    @Test
    public void firstStartAgreesThroughTheDialogAndLaterStartsGoStraightToSplash() throws Exception {
        // The manifest's application is HTApplication, while UpdateLoader hands out a
        // MYApplication that already has a base context.
        assertTrue(app instanceof HTApplication);
        assertTrue(UpdateLoader.getRealApplication() instanceof MYApplication);
        assertNotNull(UpdateLoader.getRealApplication().getBaseContext());

        AgreementActivity activity = launch();
        CharSequence text = dialogView(R.id.tv_content).getText();
        try (InputStream tip = app.getAssets().open("agreementTip.txt")) {
            // The asset has \n line ends while the dialog shows \r\n, so the expected text is
            // converted before comparing.
            assertEquals(new String(tip.readAllBytes(), StandardCharsets.UTF_8).replace("\n", "\r\n"), text.toString());
        }
        Spanned spanned = (Spanned) text;
        // links, documents and assets are parallel arrays: index 0 is the user agreement and index
        // 1 the privacy agreement.
        String[] links = {app.getString(R.string.privacy_tips_user), app.getString(R.string.privacy_tips_pri)};
        Class<?>[] documents = {UserAgreementActivity.class, PrivacyAgreementActivity.class};
        String[] assets = {"userAgreement.txt", "privacyAgreement.txt"};
        for (int i = 0; i < links.length; i++) {
            int start = text.toString().indexOf(links[i]);
            assertTrue(start >= 0);
            // Checking the first character of each link is enough to prove it carries exactly one
            // color span and a click span.
            assertEquals(1, spanned.getSpans(start, start + 1, ForegroundColorSpan.class).length);
            // Clicking the span must start the matching document activity, which is then built so
            // its text can be compared with its asset.
            spanned.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(dialogView(R.id.tv_content));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(documents[i].getName(), opened.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(documents[i].asSubclass(Activity.class), opened).setup().get();
            try (InputStream asset = app.getAssets().open(assets[i])) {
                assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), textOf(shown));
            }
        }

        dialogView(R.id.btn_agree).performClick();
        // The default passed is false, so only a stored true passes.
        assertEquals(true, SharedPrefUtil.get(app, SharedPrefUtil.PREF_NAME, SharedPrefUtil.KEY_AGREE, false));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Splash forwards to FirstActivity and finishes itself.
        Splash splashActivity = Robolectric.buildActivity(Splash.class, splash).setup().get();
        assertEquals(FirstActivity.class.getName(),
                shadowOf(splashActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());

        // Clearing the recorded dialogs makes the null check below mean that this launch showed
        // none.
        ShadowDialog.reset();
        AgreementActivity later = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Splash.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Relies on the document layout: the content view's first child is a container whose first
     * child is the TextView holding the text.
     */
    private static String textOf(Activity shown) {
        android.view.ViewGroup scroll = (android.view.ViewGroup)
                ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void disagreeSavesFalseAndFinishes() {
        AgreementActivity activity = launch();
        dialogView(R.id.btn_disagree).performClick();
        // Here the default is true, so only a stored false passes.
        assertEquals(false, SharedPrefUtil.get(app, SharedPrefUtil.PREF_NAME, SharedPrefUtil.KEY_AGREE, true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        // Disagreeing starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
