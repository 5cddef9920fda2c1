/*
 * Cast target for the fragment component; injects an OnboardingTypeFragment's dependencies.
 */
package app.onboarding2;

public interface OnboardingFragmentInjector {

	void inject( OnboardingTypeFragment fragment );
}
