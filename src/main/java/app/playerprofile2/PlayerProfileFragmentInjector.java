/*
 * Injects dependencies into a PlayerProfileFragment for its fragment base.
 */
package app.playerprofile2;

public interface PlayerProfileFragmentInjector {

    void injectFragment(PlayerProfileFragment playerProfileFragment);

}
