package app.onboarding2;

import com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity;

public final class OnboardingActivityInjectListener implements c.b_2 {

	public final InjectableOnboardingActivity activity;

	public OnboardingActivityInjectListener( InjectableOnboardingActivity activity ) {

		this.activity = activity;
	}

	/**
	 * Injects once; the flag guards against the callback firing more than once.
	 */
	@Override
	public final void a() {

		if ( !activity.injected ) {
			activity.injected = true;
			OnboardingTypeInjector injector = (OnboardingTypeInjector) activity.M3();
			injector.inject( (OnBoardingTypeActivity) this.activity );
		}
	}
}
