/*
 * Base onboarding activity that adds an OnboardingActivityInjectListener in its constructor, so
 * injection happens once the context is available. It builds its ActivityComponentManager lazily
 * on the first component request, and it takes default ViewModels from Hilt's activity factory
 * wrapping the superclass factory.
 */
package app.onboarding2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableOnboardingActivity extends SingleFragmentActivity< Fragment > implements GeneratedComponentManager< Object > {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set by the listener before injecting, so later context callbacks skip injection.
	 */
	public boolean injected = false;

	public InjectableOnboardingActivity() {

		addOnContextAvailableListener( new OnboardingActivityInjectListener( this ) );
	}

	@Override
	public final Object generatedComponent() {

		// The second check inside the lock keeps racing first callers from creating two managers.
		if ( componentManager == null ) {
			synchronized ( componentLock ) {
				if ( componentManager == null ) {
					componentManager = new ActivityComponentManager( this );
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
