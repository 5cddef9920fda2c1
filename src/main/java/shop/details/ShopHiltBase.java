/*
 * Base activity for shop item details that builds its Hilt activity component lazily and wraps the
 * superclass default view-model factory with Hilt's activity factory. Injection is not done here
 * directly: the constructor registers a ShopDetailInjectListener, which injects on the first
 * context callback.
 */
package shop.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for the shop item details activity: lazy component creation and one-time injection. */
public abstract class ShopHiltBase<F extends Fragment>
        extends SingleFragmentActivity<F>
        implements GeneratedComponentManager {

    /**
     * Volatile so the lock-free null check in generatedComponent only sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Owned by ShopDetailInjectListener, which sets it before injecting.
     */
    public boolean injected = false;

    public ShopHiltBase() {
        addOnContextAvailableListener(new ShopDetailInjectListener(this));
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
