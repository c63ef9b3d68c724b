package my.shenghe.common.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import my.shenghe.common.ui.UpdateViewController;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): runs the update flow's steps
 * on the main thread, as the requests and the buttons send them.
 */
public class UpdateManager$2 extends Handler {
    private final UpdateManager updater;
    private final UpdateManager$1 initCallback;

    public UpdateManager$2(UpdateManager updater, UpdateManager$1 initCallback) {
        super(Looper.getMainLooper());
        this.updater = updater;
        this.initCallback = initCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        UpdateViewController view = UpdateViewController.getInstance();
        switch (msg.what) {
            case UpdateManager.MSG_CONFIG:
                updater.onConfig((String) msg.obj, initCallback);
                break;
            case UpdateManager.MSG_ERROR:
                view.showError(msg.arg1, (String) msg.obj);
                break;
            case UpdateManager.MSG_PROGRESS:
                view.showProgress(msg.arg1, (String) msg.obj);
                break;
            case UpdateManager.MSG_DOWNLOADED:
                view.showRestartTip();
                break;
            case UpdateManager.MSG_UPDATE:
                view.showProgress(0, "");
                updater.download();
                break;
            case UpdateManager.MSG_RESTART:
                updater.restart();
                break;
            case UpdateManager.MSG_ENTER_GAME:
                initCallback.run();
                break;
            case UpdateManager.MSG_RETRY:
                view.showLoading();
                updater.retry.run();
                break;
        }
    }
}
