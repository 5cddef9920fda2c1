/*
 * Handles the end of a listener-list round. For each event id in the given flags, it looks up the
 * EventInfo stored in the owner's eventInfos registry and appends it, keyed by that id, to a new
 * SparseArray.
 */
package app.components;

import android.util.SparseArray;

import media.Player;

public final class RegistryConsumer implements events.ListenerList.FinishedEvent {
    public final EventCollector owner;

    public RegistryConsumer(EventCollector owner, Player sink) {
        this.owner = owner;
    }

    @Override
    public final void onFinished(Object source, events.Flags input) {
        EventCollector o = owner;
        EventListener l = (EventListener) source;
        SparseArray<EventListener.EventInfo> registry = o.eventInfos;
        // Presized to the flag count, since each flag adds exactly one entry.
        SparseArray snapshot = new SparseArray<>(input.size());
        for (int i = 0; i < input.size(); i++) {
            int value = input.get(i);
            // An id with no stored entry yields null here, and the getClass call below then throws
            // NullPointerException.
            EventListener.EventInfo node = registry.get(value);
            // every flagged event must have a stored entry
            node.getClass();
            snapshot.append(value, node);
        }
    }
}
