package app.trivia.singleoption;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that owns its Hilt component and injects through ContextAvailableListener.
 */
public abstract class HiltBaseFragment<F extends Fragment> extends BaseSingleFragmentActivity<F> implements pq.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        // Registered in the constructor so it is in place before the first context is available.
        q(new ContextAvailableListener(this));
    }

    @Override
    public final Object M3() {
        // Same double-checked locking as the fragments: one ActivityComponentManager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
