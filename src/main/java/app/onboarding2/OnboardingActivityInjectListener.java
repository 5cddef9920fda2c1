/*
 * Injects an InjectableOnboardingActivity when its context becomes available, treating the
 * generated component as an OnboardingTypeInjector.
 */
package app.onboarding2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity;

public final class OnboardingActivityInjectListener implements OnContextAvailableListener {

	public final InjectableOnboardingActivity activity;

	public OnboardingActivityInjectListener( InjectableOnboardingActivity activity ) {

		this.activity = activity;
	}

	@Override
	public final void onContextAvailable( Context context ) {

		// The flag is set before injecting; the cast requires the activity to be an
		// OnBoardingTypeActivity, or ClassCastException follows.
		if ( !activity.injected ) {
			activity.injected = true;
			OnboardingTypeInjector injector = (OnboardingTypeInjector) activity.generatedComponent();
			injector.inject( (OnBoardingTypeActivity) this.activity );
		}
	}
}
