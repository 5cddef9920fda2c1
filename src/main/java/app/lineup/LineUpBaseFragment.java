/*
 * Activity base for LineUpActivity. It builds a Hilt activity component on first use and injects
 * the activity through LineUpInjector once a context is available. Component creation uses
 * double-checked locking on componentLock with the volatile componentManager. The default
 * view-model factory is wrapped so that it can also supply Hilt view models.
 */
package app.lineup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LineUpBaseFragment<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LineUpBaseFragment() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available and injection can run then.
        addOnContextAvailableListener(new LineUpInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
