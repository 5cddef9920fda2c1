/*
 * Declares the entry point BradaNiaListHiltFragment uses to inject BradaNiaListFragment.
 */
package bradania;

public interface BradaNiaListFragmentInjector {
    void inject(BradaNiaListFragment bradaNiaListFragment);
}
