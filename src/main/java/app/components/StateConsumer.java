/*
 * Event carrying a StateInfo. invoke casts the listener to EventListener and reads the state's
 * value, so a null state throws NullPointerException there.
 */
package app.components;

import model.StateInfo;

public final class StateConsumer implements events.ListenerList.Event {
    public final StateInfo state;

    public StateConsumer(EventListener.EventInfo sink, StateInfo state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        StateInfo s = state;
        EventListener l = (EventListener) listener;
        int v = s.value;
    }
}
