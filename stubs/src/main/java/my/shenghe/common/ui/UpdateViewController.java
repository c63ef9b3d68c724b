package my.shenghe.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import my.shenghe.common.update.UpdateManager;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the loading screen's windows,
 * bound by the loading activity; one tip or the progress shows at a time.
 */
public class UpdateViewController {
    private static final UpdateViewController instance = new UpdateViewController();

    public Context context;
    public Handler handler;
    public Activity activity;
    public ImageView logo;
    public RelativeLayout firstActivityWnd;
    public RelativeLayout updateLoadingWnd;
    public ProgressBar downProgressBar;
    public TextView downProgressLabel;
    public TextView downDescLabel;
    public ImageView loadingRotate;
    public RelativeLayout updateTipWnd;
    public RelativeLayout restartTipWnd;
    public Button btnRestart;
    public Button btnRestartLater;
    public TextView updateDesc;
    public RelativeLayout errorTipWnd;
    public TextView errorTipCode;
    public TextView errorTipDesc;
    public Button errorTipBtn;
    public Button btnUpdate;

    public static UpdateViewController getInstance() {
        return instance;
    }

    public void showLoading() {
        show(loadingRotate);
    }

    public void showUpdateTip(String description) {
        updateDesc.setText(description);
        show(updateTipWnd);
    }

    public void showProgress(int percent, String text) {
        downProgressBar.setProgress(percent);
        downProgressLabel.setText(percent + "%");
        downDescLabel.setText(text);
        show(updateLoadingWnd);
    }

    public void showRestartTip() {
        show(restartTipWnd);
    }

    public void showError(int code, String description) {
        errorTipCode.setText("错误码：" + code);
        errorTipDesc.setText(description);
        errorTipBtn.setOnClickListener(v -> handler.sendEmptyMessage(UpdateManager.MSG_RETRY));
        show(errorTipWnd);
    }

    /** Whether a tip or the download progress is showing. */
    boolean tipShowing() {
        return updateTipWnd.getVisibility() == View.VISIBLE || restartTipWnd.getVisibility() == View.VISIBLE
                || errorTipWnd.getVisibility() == View.VISIBLE || updateLoadingWnd.getVisibility() == View.VISIBLE;
    }

    private void show(View shown) {
        for (View window : new View[]{loadingRotate, updateLoadingWnd, updateTipWnd, restartTipWnd, errorTipWnd}) {
            window.setVisibility(window == shown ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
