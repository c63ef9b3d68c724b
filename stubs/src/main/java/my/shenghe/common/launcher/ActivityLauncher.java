package my.shenghe.common.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): starts an activity and
 * finishes the launching one.
 */
public class ActivityLauncher {

    public static void launch(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
