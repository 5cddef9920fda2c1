package app.leaderboard3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class for the leaderboard activity.
 */
public abstract class InjectableLeaderboardActivity<F extends Fragment> extends BaseFragmentActivity<F> implements GeneratedComponentManager {

	/**
	 * Cached reference to Hilt-provided {@link ActivityComponentManager}.
	 */
	public volatile ActivityComponentManager componentManager;

	/**
	 * Lock object to be used when creating Hilt-provided injection component.
	 */
	public final Object componentLock = new Object();

	/**
	 * Flag signaling whether concrete implementation is already injected.
	 */
	public boolean injected = false;

	/**
	 * Registered in the constructor so injection happens when the listener first fires, ahead of
	 * any later callback that needs injected members.
	 */
	public InjectableLeaderboardActivity() {
		addOnContextAvailableListener(new LeaderboardActivityContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the lock keeps two threads from each creating one.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models can receive Hilt dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
