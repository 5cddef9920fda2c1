/*
 * Abstract host for the trivia activity that lazily creates one Hilt activity-level component
 * manager. A listener registered in the constructor uses it to inject the host once a context is
 * available. Hilt view models resolve through the wrapped default factory backed by the same
 * component.
 */
package app.galvonex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GalvoNexHiltFragment<F extends Fragment> extends DiscoveryView<F> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by GalvoNexInjectionListener just before injecting, which keeps later context callbacks
     * from injecting again.
     */
    public boolean injected = false;

    public GalvoNexHiltFragment() {
        addOnContextAvailableListener(new GalvoNexInjectionListener(GalvoNexHiltFragment.this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock means only one manager is
        // ever created, even under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
