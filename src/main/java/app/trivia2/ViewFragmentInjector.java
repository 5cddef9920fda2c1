package app.trivia2;

/**
 * Implemented by the generated component to inject the trivia sorting fragment.
 */
public interface ViewFragmentInjector {
    void injectViewFragment(TriviaSortingFragment triviaSortingFragment);
}
