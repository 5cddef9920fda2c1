/*
 * Adds activity-level injection to a single-fragment activity: the constructor registers a
 * WebViewInjectListener, which injects the host once its context is available, and the component
 * comes from an ActivityComponentManager created on the first call to generatedComponent.
 */
package app.injection.webview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.error.SingleFragmentActivity;

public abstract class WebViewHostBase<F extends Fragment> extends SingleFragmentActivity<F> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by WebViewInjectListener so the host is injected only once.
     */
    public boolean injected = false;

    /**
     * Registration in the constructor puts the listener in place before context availability is
     * dispatched.
     */
    public WebViewHostBase() {
        //se registra el LISTENER del generated component
        addOnContextAvailableListener(new WebViewInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates only one component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every call delegates to the single manager, so all callers share one component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
