// Stand-in for Firebase Crashlytics' blocking analytics event logger (Crashlytics is not on the
// class path) under the name the recovered code imports: it logs through the origin logger.
package events;

import java.util.concurrent.TimeUnit;

import origin.OriginEventLogger;

public class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final TimeUnit timeUnit;

    public BlockingEventLogger(OriginEventLogger logger, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeUnit = timeUnit;
    }
}
