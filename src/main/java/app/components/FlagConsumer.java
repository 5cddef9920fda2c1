package app.components;

public final class FlagConsumer implements events.ListenerList.Event {
    /**
     * None of these arguments are kept.
     */
    public FlagConsumer(EventListener.EventInfo sink, boolean flag, int value) {
    }

    @Override
    public final void invoke(Object target) {
        // Only the listener's type is checked here.
        final EventListener l = (EventListener) target;
    }

}
