// Stand-in for Firebase Crashlytics' logger (Crashlytics is not on the class path) under the name
// the recovered code imports: it writes to the Android log under the Crashlytics tag.
package logging;

import android.util.Log;

public class CrashlyticsLogger {
    public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger();

    /**
     * Always logs; Crashlytics first checks Log.isLoggable.
     */
    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
