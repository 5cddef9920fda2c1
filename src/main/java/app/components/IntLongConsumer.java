/*
 * Listener-set event whose invoke only casts the listener to AnalyticsListener. It throws
 * ClassCastException for any other listener type and otherwise does nothing.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntLongConsumer implements ListenerSet.Event {
    public IntLongConsumer(int count, long duration, AnalyticsListener.EventTime sink) {
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        AnalyticsListener l = (AnalyticsListener) listener;
    }
}
