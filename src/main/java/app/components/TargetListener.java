/*
 * Listener-set event that stores a target object. invoke only casts the listener to
 * AnalyticsListener, so a listener of another type raises ClassCastException and nothing else
 * happens.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TargetListener implements ListenerSet.Event {
    public final Object target;

    public TargetListener(AnalyticsListener.EventTime sink, Object target, long extra) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        AnalyticsListener l = (AnalyticsListener) listener;
    }
}
