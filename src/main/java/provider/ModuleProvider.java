package provider;

/** Dagger's provider base (dagger.internal.Factory) under its shrunk name provider.ModuleProvider; no member of it is called. */
public interface ModuleProvider {
}
