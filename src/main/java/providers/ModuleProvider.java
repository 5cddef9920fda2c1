package providers;

/** Dagger's provider base (dagger.internal.Factory) under its shrunk name providers.ModuleProvider; no member of it is called. */
public interface ModuleProvider {
}
