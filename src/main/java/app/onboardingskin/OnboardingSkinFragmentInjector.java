/*
 * Declares the member-injection method the fragment component provides for BodySkinFragment.
 */
package app.onboardingskin;

import onboarding.skin.BodySkinFragment;

/**
 * Implemented by the fragment component; BodySkinMvpFragment casts to it.
 */
public interface OnboardingSkinFragmentInjector {
    void injectBodySkin(BodySkinFragment fragment);
}
