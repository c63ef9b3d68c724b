/*
 * Gates entry behind a one-time consent prompt. onCreate reads the saved agree flag through
 * SharedPrefUtil. When the flag is already true, gotoNextActivity opens Splash at once. Otherwise
 * showAgreement loads the prompt text from assets via initAssets and getString, styles two phrases
 * as tappable links to the user and privacy agreement screens, and shows it in an AgreementDialog.
 * Agreeing stores true and moves on to Splash, while refusing stores false and closes this
 * activity, so the prompt appears again on the next launch.
 */
package com.dorvolin.wzcqgwb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import my.shenghe.common.agreement.AgreementDialog;
import my.shenghe.common.agreement.PrivacyAgreementActivity;
import my.shenghe.common.agreement.UserAgreementActivity;
import my.shenghe.common.util.SharedPrefUtil;

public class AgreementActivity extends Activity {

    /**
     * Kept as a field so the agree and disagree listeners, which are created later in
     * showAgreement, can dismiss the same dialog.
     */
    AgreementDialog dialog;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when nothing has been saved yet, so a first launch always shows the
        // prompt.
        boolean bAgree =
                (boolean) SharedPrefUtil.get(AgreementActivity.this, SharedPrefUtil.PREF_NAME, SharedPrefUtil.KEY_AGREE, false);

        if (bAgree) {
            gotoNextActivity();
        } else {
            showAgreement("agreementTip.txt");
        }
    }

    private void showAgreement(String tipFile) {
        String content = initAssets(tipFile);

        dialog = new AgreementDialog(AgreementActivity.this);

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btn_disagree = dialog.findViewById(R.id.btn_disagree);
        TextView btn_agree = dialog.findViewById(R.id.btn_agree);

        dialog.show();

        String userLinkText = getResources().getString(R.string.privacy_tips_user);
        String privacyLinkText = getResources().getString(R.string.privacy_tips_pri);
        int linkColor = Color.parseColor("#FF036EB8");

        // Both phrases must occur in the loaded text, and only the first occurrence of each is
        // styled and linked. Each span runs from the phrase's start to start plus its length; for
        // example, a 6-character phrase at index 20 covers 20 to 26.
        int indexUser = content.indexOf(userLinkText);
        int indexPri = content.indexOf(privacyLinkText);

        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(linkColor);
        spannableString.setSpan(foregroundColorSpan1, indexUser, indexUser + userLinkText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(linkColor);
        spannableString.setSpan(foregroundColorSpan2, indexPri, indexPri + privacyLinkText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second argument true makes 18 a density-independent size, so the links are 18dp on
        // every screen density.
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(absoluteSizeSpan1, indexUser, indexUser + userLinkText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(absoluteSizeSpan2, indexPri, indexPri + privacyLinkText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {

            @Override public void onClick(View widget) {
                Intent intentAgree = new Intent(AgreementActivity.this, UserAgreementActivity.class);
                AgreementActivity.this.startActivity(intentAgree);
            }

            // Removes the default underline so the links stand out only through their color and
            // size.
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexUser, indexUser + userLinkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {

            @Override public void onClick(View widget) {
                Intent intentPrivate = new Intent(AgreementActivity.this, PrivacyAgreementActivity.class);
                AgreementActivity.this.startActivity(intentPrivate);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexPri, indexPri + privacyLinkText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight keeps a tapped link from being tinted.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes four fifths of each screen dimension; for example, 1080 x 2340 pixels
        // gives 864 x 1872. Multiplying before dividing keeps the integer result accurate to the
        // pixel.
        params.width = dm.widthPixels * 4 / 5;
        params.height = dm.heightPixels * 4 / 5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 去掉background

        btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // Stores false explicitly and finishes without opening anything, so the app stays
                // closed until the next launch shows the prompt again.
                SharedPrefUtil.put(AgreementActivity.this, SharedPrefUtil.PREF_NAME, SharedPrefUtil.KEY_AGREE, false);
                finish();
            }
        });

        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The true flag is saved before leaving, which is what lets onCreate skip the
                // prompt on later launches.
                SharedPrefUtil.put(AgreementActivity.this, SharedPrefUtil.PREF_NAME, SharedPrefUtil.KEY_AGREE, true);
                gotoNextActivity();
            }
        });
    }

    public String initAssets(String file) {
        // Stays null if the asset cannot be opened or read, because the IOException is only
        // printed.
        String content = null;
        try {
            // 获得assets资源管理器
            AssetManager assetManager = getAssets();
            // 使用IO流读取文件内容
            try (InputStream inputStream = assetManager.open(file)) {
                content = getString(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String getString( InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not run in
            // practice.
            inputStreamReader = new InputStreamReader( inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        StringBuffer result = new StringBuffer("");
        try {
            // readLine strips line terminators, so \r\n is appended after every line, including
            // the last: lines a and b become a\r\nb\r\n.
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append("\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private void gotoNextActivity() {
        // Finishing after starting Splash removes this screen from the back stack, so pressing
        // back in Splash does not return to the prompt.
        Intent intentNext = new Intent(AgreementActivity.this, Splash.class);
        AgreementActivity.this.startActivity(intentNext);
        AgreementActivity.this.finish();
    }
}
