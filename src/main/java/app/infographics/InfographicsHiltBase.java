/*
 * Supplies the infographics activity with a lazily created activity component and a view-model
 * factory routed through Hilt. The constructor registers a context listener that does one-time
 * injection, and that listener requests the component when the context becomes available.
 */
package app.infographics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mvp.FragmentHostBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for the infographics activity: lazy component creation and one-time injection. */
public abstract class InfographicsHiltBase
        extends FragmentHostBase<Fragment>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager; it is
     * assigned only inside componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by the context listener before it injects, so a second context callback returns early.
     */
    public boolean injected = false;

    public InfographicsHiltBase() {
        addOnContextAvailableListener(new ContextInjectListener(this));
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
