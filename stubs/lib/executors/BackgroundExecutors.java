// Stand-in for Firebase Crashlytics' background executor holder (Crashlytics is not on the class
// path) under the name the recovered code imports: executor runs task continuations.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutors() {
    }
}
