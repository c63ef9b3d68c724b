package my.shenghe.common.ui;

import android.view.View;

import my.shenghe.common.update.UpdateManager;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the button "restart later: opens the game".
 */
public class UpdateViewController$2 implements View.OnClickListener {
    private final UpdateViewController controller;

    public UpdateViewController$2(UpdateViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.handler.sendEmptyMessage(UpdateManager.MSG_ENTER_GAME);
    }
}
