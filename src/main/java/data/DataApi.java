package data;

/** Remote side of {@link DataRepository}. */
public interface DataApi {
}
