package my.shenghe.common.ui;

import android.view.View;

import my.shenghe.common.update.UpdateManager;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the button "update: downloads the update package".
 */
public class UpdateViewController$3 implements View.OnClickListener {
    private final UpdateViewController controller;

    public UpdateViewController$3(UpdateViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.handler.sendEmptyMessage(UpdateManager.MSG_UPDATE);
    }
}
