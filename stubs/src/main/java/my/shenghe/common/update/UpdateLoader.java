package my.shenghe.common.update;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): creates the app's real
 * application by its name and attaches it to the host's base context. Patch loading is not rebuilt.
 */
public class UpdateLoader {
    private static Application realApplication;

    public static void init(Application host, String realApplicationName) {
        try {
            realApplication = (Application) host.getClassLoader().loadClass(realApplicationName)
                    .getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, host.getBaseContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + realApplicationName, e);
        }
    }

    public static Application getRealApplication() {
        return realApplication;
    }

    public static void onCreate() {
        android.util.Log.i("UpdateLoader", "patch loading not rebuilt, no patch loaded");
    }
}
