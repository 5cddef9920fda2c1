/*
 * Single-method contract that OnBoardingMvpFragment casts its component to, so it can inject a
 * SkinFragment.
 */
package app.onboarding;

public interface OnBoardingInjector {
    void injectOnBoarding(SkinFragment fragment);
}
