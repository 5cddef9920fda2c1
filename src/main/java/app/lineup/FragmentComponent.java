/*
 * Injection entry point that InjectableFragmentBase casts its generated component to, so it can
 * inject a LineUpFragment.
 */
package app.lineup;

public interface FragmentComponent {
    void injectFragment(LineUpFragment lineUpFragment);
}
