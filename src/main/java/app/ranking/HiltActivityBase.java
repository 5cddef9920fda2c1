/*
 * Gives an activity built on DiscoveryView a lazily created Hilt activity component and Hilt's
 * activity ViewModel factory. Its constructor registers a RankingUserActivityListener that
 * performs the injection once a context is available. The public injected flag is shared with that
 * listener, so the activity is injected only once.
 */
package app.ranking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base Activity that enables Hilt injection.
 *
 * @param <F> generic for the {@link Fragment} type
 */
public abstract class HiltActivityBase extends DiscoveryView<Fragment> implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked locking below, so other threads never see a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock=new Object();
    public boolean injected=false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Passes the superclass factory as the delegate for Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    public HiltActivityBase(){
        // Registering here, before creation starts, lets the listener inject as soon as the
        // context becomes available.
        this.addOnContextAvailableListener(new RankingUserActivityListener(this));
    }

    @Override
    public final Object generatedComponent(){
        // Only one ActivityComponentManager is created even when first calls race.
        if(this.componentManager==null){
            synchronized (this.componentLock){
                if(this.componentManager==null){
                    this.componentManager=new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
