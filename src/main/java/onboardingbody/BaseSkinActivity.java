/*
 * Supplies the body step activity's Hilt component, which is created on the first request and
 * reused afterwards. The listener registered in the constructor asks for this component to inject
 * the activity. The injected flag is public so that this listener can read and set it.
 */
package onboardingbody;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the body step's activity; it injects once a context is available.
 */
public abstract class BaseSkinActivity extends SingleFragmentActivity<Fragment> implements GeneratedComponentManager<Object> {
    /**
     * volatile keeps the unlocked null check in generatedComponent from seeing a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSkinActivity() {
        addOnContextAvailableListener(new BaseSkinInjectListener(this));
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
        // View models come from Hilt's activity factory, with the default factory passed in as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
