/*
 * Hilt base for an activity-style screen hosting one fragment. The constructor registers a
 * ContextAvailableListener that performs injection once the context is ready. generatedComponent
 * lazily builds an ActivityComponentManager under componentLock, and view model creation goes
 * through Hilt's activity factory.
 */
package app.trivia.singleoption;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseFragment<F extends Fragment> extends BaseSingleFragmentActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        // Registering in the constructor means the listener fires during the activity's onCreate
        // dispatch, before subclass code after super.onCreate runs.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, with the volatile field guaranteeing a single visible manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
