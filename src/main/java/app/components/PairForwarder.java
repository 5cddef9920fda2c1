/*
 * Fans one signal out to two observers kept in untyped fields. It also acts as a listener event
 * whose invoke only type-checks the listener as EventListener.
 */
package app.components;

public final class PairForwarder implements events.ListenerList.Event, futures.Signal.Observer {
    public final Object second;
    public final Object first;

    public PairForwarder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSignal(futures.Future2 f) {
        // Both casts run before either call, so a wrong type in either field fails before any
        // observer is notified.
        futures.Signal.Observer first = (futures.Signal.Observer) this.first;
        futures.Signal.Observer second = (futures.Signal.Observer) this.second;
        // first is notified before second; if first throws, second never sees the signal.
        first.onSignal(f);
        second.onSignal(f);
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }
}
