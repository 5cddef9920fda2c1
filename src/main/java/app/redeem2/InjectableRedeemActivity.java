/*
 * Gives a SingleFragmentActivity subclass Hilt injection: an instance initializer registers a
 * RedeemActivityInjectListener that injects when the context becomes available, and
 * generatedComponent lazily builds a single ActivityComponentManager under a lock for that
 * listener and any other caller.
 */
package app.redeem2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableRedeemActivity<F extends Fragment> extends SingleFragmentActivity<F> implements GeneratedComponentManager
{
    /**
     * Volatile so the double-checked creation in generatedComponent never publishes a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected;

    {
        // Instance initializers run for every constructor, so each instance registers its listener
        // before any subclass constructor body.
        injected = false;
        // Injection runs once the activity's context becomes available
        addOnContextAvailableListener(new RedeemActivityInjectListener(this));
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
        // ViewModels for this activity can come from Hilt, with the superclass factory as
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
