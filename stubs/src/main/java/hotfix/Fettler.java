package hotfix;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the hot-fix library (not served). The hot-fix engine is not rebuilt: no patch is applied.
 */
public class Fettler {

    public static void init(Application application) {
        Log.i("Fettler", "hot fix engine not rebuilt, no patch applied to " + application.getPackageName());
    }
}
