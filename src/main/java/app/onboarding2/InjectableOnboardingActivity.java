package app.onboarding2;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableOnboardingActivity< F extends s_2 > extends SingleFragmentActivity< F > implements pq.b_2 {

	/**
	 * Volatile so the double-checked creation in M3 publishes a fully built manager to other
	 * threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableOnboardingActivity() {

		// Registered in the constructor so injection runs before subclass code uses injected
		// fields.
		q( new OnboardingActivityInjectListener( this ) );
	}

	@Override
	public final Object M3() {

		if ( componentManager == null ) {
			synchronized ( componentLock ) {
				if ( componentManager == null ) {
					componentManager = new ActivityComponentManager( this );
				}
			}
		}
		return componentManager.M3();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return nq.a_2.a(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
