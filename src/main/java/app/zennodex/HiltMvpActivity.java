/*
 * Base activity that gives its subclass a lazily built Hilt activity component and Hilt's default
 * ViewModel factory. Injection is not done here: the constructor registers a
 * ContextAvailableListener, which injects the activity when its context first becomes available.
 */
package app.zennodex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMvpActivity<F extends Fragment> extends BaseSlideActivity<F> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public HiltMvpActivity() {
        super();
        this.componentManagerLock = new Object();
        HiltMvpActivity.this.injected = false;
        // Registering in the constructor puts the listener in place before any context-available
        // event can fire. The listener reads and sets this class's injected field.
        HiltMvpActivity.this.addOnContextAvailableListener(new ContextAvailableListener(((HiltMvpActivity) this)));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field yields one ActivityComponentManager, even
        // if two threads ask at once.
        if(HiltMvpActivity.this.componentManager == null) {
            synchronized(HiltMvpActivity.this.componentManagerLock) {
                if(HiltMvpActivity.this.componentManager == null) {
                    HiltMvpActivity.this.componentManager = new ActivityComponentManager(((HiltMvpActivity) this));
                }
            }
        }

        return HiltMvpActivity.this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt-provided ViewModels can be created, while the
        // default factory is still passed along for the others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
