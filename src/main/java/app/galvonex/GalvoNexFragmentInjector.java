package app.galvonex;

/**
 * Implemented by the generated fragment component to inject GalvoNexFragment.
 */
public interface GalvoNexFragmentInjector {
    void injectFragment(GalvoNexFragment fragment);
}
