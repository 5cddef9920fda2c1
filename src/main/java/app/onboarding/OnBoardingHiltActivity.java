/*
 * Gives an activity built on SingleFragmentActivity a lazily created Hilt activity component and
 * Hilt's activity ViewModel factory. The constructor registers an OnBoardingSkinListener, which
 * injects the activity through the component once a context is available. The public injected flag
 * is the state the two share, so injection runs once.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Base Activity that enables Hilt injection.
 *
 * @param <F> generic for the {@link Fragment} type
 */
public abstract class OnBoardingHiltActivity extends SingleFragmentActivity<Fragment> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock=new Object();
    public boolean injected=false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registered in the constructor so the listener is in place before the activity's context
     * becomes available during creation.
     */
    public OnBoardingHiltActivity(){
        this.addOnContextAvailableListener(new OnBoardingSkinListener(this));
    }

    @Override
    public final Object generatedComponent(){
        // Even under concurrent first calls, only one ActivityComponentManager is created.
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
