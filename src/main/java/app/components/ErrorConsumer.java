package app.components;

/**
 * The exception passed to the constructor is not kept; only the kind survives.
 */
public final class ErrorConsumer implements events.ListenerList.Event {
    public final int kind;

    public ErrorConsumer(EventListener.EventInfo sink, Exception e, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Every kind only checks the listener's type.
        EventListener l = (EventListener) listener;
        switch (kind) {
            case 0:
                return;

            default:
                return;

        }
    }
}
