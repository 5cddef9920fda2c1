package factories;

/** Dagger's provider base (dagger.internal.Factory) under its shrunk name factories.ModuleProvider; no member of it is called. */
public interface ModuleProvider {
}
