/*
 * Gives the challenge summary activity Hilt injection: the constructor registers
 * ChallengeSummaryContextListener, which, once a context is available, injects the activity a
 * single time through the component that generatedComponent creates lazily.
 */
package app.challenges.summary;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChallengeSummaryActivityBase<F extends Fragment> extends SingleFragmentActivity<F> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ChallengeSummaryContextListener; true once injection has started, so a later
     * context callback does nothing.
     */
    public boolean injected = false;

    public ChallengeSummaryActivityBase() {
        addOnContextAvailableListener(new ChallengeSummaryContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory and falls back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
