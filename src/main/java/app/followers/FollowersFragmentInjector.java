/*
 * The component implementing this fills the FollowersFragment passed in; MvpFragment calls it
 * once, on attach.
 */
package app.followers;

/**
 * Entry point used to inject the player followers fragment.
 */
public interface FollowersFragmentInjector {
    void injectFragment(FollowersFragment fragment);
}
