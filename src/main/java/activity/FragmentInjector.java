/*
 * Contract through which the generated component injects an ActivityFragment.
 */
package activity;

public interface FragmentInjector {

    void injectFragment(ActivityFragment fragment);
}
