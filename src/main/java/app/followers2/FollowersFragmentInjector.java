/*
 * Lets the generated component inject a FollowersFragment; FollowersMvpFragment calls it on first
 * attach.
 */
package app.followers2;

public interface FollowersFragmentInjector {
    void injectFragment(FollowersFragment fragment);
}
