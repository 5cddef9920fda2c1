package app.onboarding.hilt;

/** Implemented by the fragment component for the onboarding fragment. */
public interface OnboardingFragmentInjector {
    /**
     * The fragment component implements this; onAttach casts to it.
     */
    void inject(UsernameFragment fragment);
}
