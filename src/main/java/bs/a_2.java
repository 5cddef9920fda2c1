package bs;

/** Dagger's provider base (dagger.internal.Factory) under its shrunk name bs.a_2; no member of it is called. */
public interface a_2 {
}
