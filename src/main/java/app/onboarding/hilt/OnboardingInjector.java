package app.onboarding.hilt;

import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

/** Implemented by the activity component for the onboarding activity. */
public interface OnboardingInjector {
    /**
     * The activity component implements this; the listener casts the component to it.
     */
    void inject(OnBoardingUsernameActivity activity);
}
