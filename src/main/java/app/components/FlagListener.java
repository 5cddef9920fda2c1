/*
 * Listener-set event whose invoke only casts the listener to AnalyticsListener, throwing
 * ClassCastException when the listener is of another type.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagListener implements ListenerSet.Event {

    public FlagListener(AnalyticsListener.EventTime sink, boolean flag) {
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        AnalyticsListener l = (AnalyticsListener) listener;
    }
}
