/*
 * Base activity that registers an injection listener in its constructor, so injection runs once
 * the context is available. It creates its component manager lazily, and it takes default
 * ViewModels from Hilt's activity factory wrapping the superclass factory.
 */
package app.braralor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableEldeLinActivity< F extends Fragment > extends BaseActivity< F > implements dagger.hilt.internal.GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableEldeLinActivity() {

		addOnContextAvailableListener( new ActivityInjectListener( this ) );
	}

	@Override
	public final Object generatedComponent() {

		// The volatile field plus a second null check inside the lock stop concurrent first calls
		// from creating two managers.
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

		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
