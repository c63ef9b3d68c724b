package my.shenghe.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the game shell library's loading activity (my.shenghe.common, not served): it enters
 * the loading and update flow of its subclass.
 */
public abstract class FirstActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnterGame();
    }

    public abstract void EnterGame();
}
