package my.shenghe.common.crash;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): writes an uncaught crash to a
 * file in the app's files folder, then hands it to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();

    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public static CrashHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File file = new File(context.getFilesDir(), "crash_" + System.currentTimeMillis() + ".log");
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
