package modules;

/** Dagger's provider base (dagger.internal.Factory) under its shrunk name modules.ModuleProvider; no member of it is called. */
public interface ModuleProvider {
}
