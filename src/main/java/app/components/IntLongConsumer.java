package app.components;

public final class IntLongConsumer implements events.ListenerList.Event {
    /**
     * Count, duration and sink are discarded.
     */
    public IntLongConsumer(int count, long duration, EventListener.EventInfo sink) {
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }
}
