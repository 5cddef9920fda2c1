/*
 * Sets up activity-level Hilt injection: the constructor registers a callback that injects once a
 * context exists, and generatedComponent lazily builds an ActivityComponentManager for it.
 */
package wardrobe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableDialogFragment extends DiscoveryView<Fragment> implements GeneratedComponentManager<Object>{
	
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableDialogFragment(){
		// Registered in the constructor so the callback is in place before any context-available
		// event; the callback reads and sets the injected field.
		addOnContextAvailableListener(new ActivityInjectionCallback(this));
	}

	@Override
	public final Object generatedComponent(){
		if (componentManager == null){
			synchronized (componentLock){
				if (componentManager == null){
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		// Hilt's activity ViewModel factory wraps the default one from the superclass.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
