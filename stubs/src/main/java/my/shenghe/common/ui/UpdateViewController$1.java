package my.shenghe.common.ui;

import android.view.View;

import my.shenghe.common.update.UpdateManager;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the button "restart now: starts the app again".
 */
public class UpdateViewController$1 implements View.OnClickListener {
    private final UpdateViewController controller;

    public UpdateViewController$1(UpdateViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.handler.sendEmptyMessage(UpdateManager.MSG_RESTART);
    }
}
