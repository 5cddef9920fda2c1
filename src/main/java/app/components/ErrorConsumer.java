/*
 * Event carrying a numeric kind for delivery through a listener set. invoke only casts the
 * listener to AnalyticsListener, which throws ClassCastException for any other type, and then
 * returns for every kind.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorConsumer implements ListenerSet.Event {
    public final int kind;

    public ErrorConsumer(AnalyticsListener.EventTime sink, Exception e, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Every kind only checks the listener's type.
        AnalyticsListener l = (AnalyticsListener) listener;
        switch (kind) {
            case 0:
                return;

            default:
                return;

        }
    }
}
