package app.components;

public final class FlagListener implements events.ListenerList.Event {

    /**
     * Neither argument is stored.
     */
    public FlagListener(EventListener.EventInfo sink, boolean flag) {
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }
}
