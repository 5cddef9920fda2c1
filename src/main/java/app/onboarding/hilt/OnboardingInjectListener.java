/*
 * Injects the onboarding username activity when its context first becomes available. The injected
 * flag is set before the call, so later callbacks return at once. The host's component is cast to
 * OnboardingInjector to do the injection.
 */
package app.onboarding.hilt;

import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injection listener for the onboarding activity. */
public final class OnboardingInjectListener implements OnContextAvailableListener {

    public final OnboardingHiltBase host;

    public OnboardingInjectListener(OnboardingHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (host.injected) return;
        host.injected = true;
        ((OnboardingInjector) host.generatedComponent())
                .inject((OnBoardingUsernameActivity) host);
    }
}
