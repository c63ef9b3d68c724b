package my.shenghe.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the game shell library's game activity (my.shenghe.common, not served). The game engine
 * is not rebuilt: a plain placeholder stands for the game's screen, the game calls the abstract methods,
 * and each message handed to the game is logged under the tag "GameShell".
 */
public abstract class MainActivityBase extends Activity {

    public static final String TAG = "GameShell";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setGravity(Gravity.CENTER);
        game.setText("Game (engine not rebuilt)");
        setContentView(game);
        initOnCreate();
    }

    public abstract void login(String param);

    public abstract void initOnCreate();

    public abstract void pay(String orderInfo);

    public abstract void changeAccount();

    public abstract void logout();

    public abstract void submitExtendData(String data);

    public abstract void logoutAccount();

    public abstract void login();

    public void sendCallback(String method, String data) {
        Log.i(TAG, "to game: " + method + " " + data);
    }

    public void sendLogoutCallback(String data) {
        Log.i(TAG, "to game: logout " + data);
    }
}
