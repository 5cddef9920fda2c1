/*
 * Entry point HiltBaseFragment uses to inject a PlayerProfileFullFragment.
 */
package app.playerprofile;

public interface FragmentInjector {
    void injectFragment(PlayerProfileFullFragment playerProfileFullFragment);
}
