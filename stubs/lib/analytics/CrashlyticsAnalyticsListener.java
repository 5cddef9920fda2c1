// Stand-in for Firebase Crashlytics' analytics connector listener (Crashlytics is not on the class
// path) under the name the recovered code imports: it passes analytics messages on to its
// breadcrumb and origin-event receivers.
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import common.RankingUserBinding;
import events.BlockingEventLogger;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public RankingUserBinding breadcrumbReceiver;
    public BlockingEventLogger originEventReceiver;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        // Unlike Crashlytics, all messages go to breadcrumbReceiver; originEventReceiver gets
        // none.
        if (breadcrumbReceiver != null) {
            breadcrumbReceiver.onEvent(extras);
        }
    }
}
