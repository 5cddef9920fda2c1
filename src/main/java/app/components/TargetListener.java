package app.components;

/**
 * Listener event that keeps only its target; the sink and extra arguments are accepted but not
 * stored.
 */
public final class TargetListener implements events.ListenerList.Event {
    public final Object target;

    public TargetListener(EventListener.EventInfo sink, Object target, long extra) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }
}
