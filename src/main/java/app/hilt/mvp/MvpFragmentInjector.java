package app.hilt.mvp;

/**
 * Injects the fields of a player selection fragment.
 */
public interface MvpFragmentInjector {
    void injectFragment(PlayerSelectionFragment component);
}
