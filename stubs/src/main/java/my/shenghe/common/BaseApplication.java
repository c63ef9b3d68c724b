package my.shenghe.common;

import android.app.Application;

/**
 * Stand-in for the game shell library's application (my.shenghe.common, not served). The game engine
 * behind it is not rebuilt.
 */
public class BaseApplication extends Application {
}
