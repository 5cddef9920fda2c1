package app.infographics;

/**
 * Implemented by the fragment component.
 */
public interface FragmentInjector {
    /**
     * The fragment component implements this; onAttach casts to it.
     */
    void inject(InfographicsFragment fragment);
}
