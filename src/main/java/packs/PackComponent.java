/*
 * Holds the five pack service parts in final fields set once by the constructor. The two Lazy
 * parts are wildcard-typed, so callers must cast what get returns.
 */
package packs;

import dagger.Lazy;

/** The pack service's parts: the store, two lazily built parts, the state tracker and dispatcher. */
public final class PackComponent {
    public final PackStore store;
    public final Lazy<?> first;
    public final Lazy<?> second;
    public final PackStateTracker stateTracker;
    public final PackDispatcher dispatcher;

    public PackComponent(PackStore store, Lazy<?> first, Lazy<?> second, PackStateTracker stateTracker, PackDispatcher dispatcher) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.stateTracker = stateTracker;
        this.dispatcher = dispatcher;
    }
}
