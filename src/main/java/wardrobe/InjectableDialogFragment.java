package wardrobe;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Uses an activity-level component manager, not a fragment one, and casts itself to
 * WardrobeActivity to inject.
 */
public abstract class InjectableDialogFragment<F extends s_2> extends BaseDialogFragment<F> implements pq.b_2{
	
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectableDialogFragment(){
		// The callback is registered at construction so injection runs before the owner needs its
		// dependencies.
		q(new ActivityInjectionCallback(this));
	}

	@Override
	public final Object M3(){
		// Double-checked locking keeps exactly one component manager, and the volatile field makes
		// it visible to all threads.
		if (componentManager == null){
			synchronized (componentLock){
				if (componentManager == null){
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.M3();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		return nq.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
