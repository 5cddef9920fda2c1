/*
 * Cast target for the activity component; injects an OnBoardingTypeActivity's dependencies.
 */
package app.onboarding2;

import com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity;

public interface OnboardingTypeInjector {

	void inject( OnBoardingTypeActivity activity );
}
