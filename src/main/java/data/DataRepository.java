/*
 * Only stores the four collaborators passed to the constructor and does no work of its own.
 */
package data;

import dagger.Lazy;

/** Joins the remote api and local store; two further parts are built only when first used. */
public final class DataRepository {
    public final DataApi api;
    /**
     * The wildcard type leaves callers to cast what get returns.
     */
    public final Lazy<?> first;
    public final DataStore store;
    public final Lazy<?> second;

    public DataRepository(DataApi api, Lazy<?> first, DataStore store, Lazy<?> second) {
        this.api = api;
        this.first = first;
        this.store = store;
        this.second = second;
    }
}
