package data;

/** Local side of {@link DataRepository}. */
public interface DataStore {
}
