/*
 * Wraps a numeric kind and two payload objects as an event for a listener set. invoke casts the
 * listener to AnalyticsListener, so a listener of any other type throws ClassCastException.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ConsumerDispatcher implements ListenerSet.Event {
    public final int    kind;
    public final Object first;
    public final Object second;

    public ConsumerDispatcher(AnalyticsListener.EventTime sink, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        // Every kind only checks the listener's type.
        AnalyticsListener l = (AnalyticsListener) listener;
        // Kind 0 and every other value take the same immediate return.
        switch (kind) {
            case 0:
                return;

            default:
                return;

        }
    }
}
