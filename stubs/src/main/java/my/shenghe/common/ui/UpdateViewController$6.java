package my.shenghe.common.ui;

import android.view.View;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): after the logo has faded in,
 * hides it and shows the loading window, with the spinner unless a tip already shows.
 */
public class UpdateViewController$6 implements Runnable {
    private final UpdateViewController controller;

    public UpdateViewController$6(UpdateViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.logo.setVisibility(View.INVISIBLE);
        controller.firstActivityWnd.setVisibility(View.VISIBLE);
        if (!controller.tipShowing()) {
            controller.showLoading();
        }
    }
}
