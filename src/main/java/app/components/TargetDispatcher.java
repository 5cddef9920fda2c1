/*
 * Listener-set event holding a target object and an opcode. invoke casts the listener to
 * AnalyticsListener, throwing ClassCastException for other types, and returns at once for opcode
 * 0, opcode 1 or any other value.
 */
package app.components;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TargetDispatcher implements ListenerSet.Event {
    public final Object target;
    public final int opcode;

    public TargetDispatcher(AnalyticsListener.EventTime sink, Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Every opcode only checks the listener's type.
        AnalyticsListener l = (AnalyticsListener) listener;
        switch (opcode) {
        case 0:
            return;

        case 1:
            return;

        default:
            return;
        }
    }
}
