package bs;

/**
 * The shrunk name of the base of the Dagger-generated provider classes that build objects for the
 * injected screens; nothing is called through it.
 */
public interface ModuleProvider {
}
