// Stand-in for Firebase Crashlytics' origin analytics event logger (Crashlytics is not on the
// class path) under the name the recovered code imports: it logs through the analytics connector.
package origin;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Logs nothing in this stub, unlike Crashlytics' logger, which passes each event on to the
 * connector.
 */
public class OriginEventLogger {
    public final AnalyticsConnector analyticsConnector;

    public OriginEventLogger(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
