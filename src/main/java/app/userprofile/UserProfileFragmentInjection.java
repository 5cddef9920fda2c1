/*
 * Declares the hook UserProfileMvpFragment casts its component to before injecting
 * UserProfileFragment.
 */
package app.userprofile;

public interface UserProfileFragmentInjection {
    void injectFragment(UserProfileFragment fragment);
}
