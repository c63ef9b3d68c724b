package my.shenghe.common.agreement;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import my.shenghe.common.config.ResourceHelper;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the privacy agreement dialog;
 * its layout "agreement_dialog" (found by name in the app) holds tv_content, btn_disagree and btn_agree.
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(ResourceHelper.getResourceId(context, "agreement_dialog", ResourceHelper.ResourceType.LAYOUT));
    }
}
