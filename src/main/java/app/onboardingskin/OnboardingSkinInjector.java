/*
 * Declares the member-injection method the activity component provides for OnBoardingBodyActivity.
 */
package app.onboardingskin;

import com.rensafen.tfc.components.onboarding.body.OnBoardingBodyActivity;

/**
 * Implemented by the activity component; BaseSkinActivity casts to it.
 */
public interface OnboardingSkinInjector {
    void injectOnBoardingBody(OnBoardingBodyActivity activity);
}
