package my.shenghe.common.update;

import my.shenghe.common.launcher.ActivityLauncher;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): enters the game.
 */
public class UpdateManager$1 implements Runnable {
    private final UpdateManager updater;

    public UpdateManager$1(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        ActivityLauncher.launch(updater.context, updater.MainActivityClass);
    }
}
