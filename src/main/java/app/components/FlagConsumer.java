/*
 * Event for a listener set whose invoke casts the target to AnalyticsListener. A target of any
 * other type throws ClassCastException; otherwise nothing happens.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagConsumer implements ListenerSet.Event {
    public FlagConsumer(AnalyticsListener.EventTime sink, boolean flag, int value) {
    }

    @Override
    public final void invoke(Object target) {
        // Only the listener's type is checked here.
        final AnalyticsListener l = (AnalyticsListener) target;
    }

}
