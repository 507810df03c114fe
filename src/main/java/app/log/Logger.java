package app.log;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public final class Logger {

    private static final String TAG = "oklcs";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
