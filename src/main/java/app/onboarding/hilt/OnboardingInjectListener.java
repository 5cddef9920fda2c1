package app.onboarding.hilt;

import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import callbacks.ContextAvailableListener;

/** Injection listener for the onboarding activity. */
public final class OnboardingInjectListener implements ContextAvailableListener {

    /**
     * Must also be an OnBoardingUsernameActivity or the cast in inject fails.
     */
    public final OnboardingHiltBase host;

    public OnboardingInjectListener(OnboardingHiltBase host) {
        this.host = host;
    }

    @Override
    public final void inject() {
        // Setting the flag before inject keeps a repeated context-available callback from
        // injecting twice.
        if (host.injected) return;
        host.injected = true;
        ((OnboardingInjector) host.generatedComponent())
                .inject((OnBoardingUsernameActivity) host);
    }
}
