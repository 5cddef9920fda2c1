/*
 * Adds Hilt dependency injection to a title-strip MVP fragment whose concrete type must be
 * SkinFragment. On attach it wraps the host context, lazily creates one FragmentComponentManager
 * and casts its component to OnBoardingInjector to inject the fragment. The injected flag limits
 * this to the first attach. The wrapped context is returned by getContext and used by the layout
 * inflater, and default ViewModel creation goes through Hilt's fragment factory.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.MvpView;
import app.error.PresenterContract;

import app.ui.titlestrip.BaseTitleStripFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base Fragment that enables Hilt injection.
 *
 * @param <V> generic for the {@link MvpView} type
 * @param <P> generic for the {@link PresenterContract} type
 */
public abstract class OnBoardingMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseTitleStripFragment<V, P> implements GeneratedComponentManager {

    /**
     * Routes default ViewModel creation through Hilt's fragment factory, with the superclass
     * factory passed in as the delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wrapper built once by initContext; onAttach compares its activity with a new host to catch a
     * retained fragment.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Stays false until initContext runs; it decides whether getContext may return the wrapper
     * while the superclass context is null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so the lock-free first check in generatedComponent cannot see a half-constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    /**
     * Shared by both onAttach overloads so the fragment is injected only once.
     */
    public boolean injected=false;

    /**
     * Does nothing once a wrapper exists, so the first attached context is the one kept.
     */
    private void initContext(){
        if(this.fragmentContextWrapper==null){
            Context context=super.getContext();
            this.fragmentContextWrapper=(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context,this);
            this.hasBaseContext= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking keeps component creation to a single manager per fragment.
        if(this.componentManager==null){
            synchronized (this.componentLock){
                if(this.componentManager==null){
                    this.componentManager=new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext(){
        // Before the first attach both values make this return null, so callers must handle a
        // missing context.
        if(super.getContext()==null&&!this.hasBaseContext){
            return null;
        }
        this.initContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper=this.fragmentContextWrapper;
        // Throws with the message when the fragment is attached to an activity other than the one
        // its existing wrapper belongs to.
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected){
            // The flag is set first; the cast to SkinFragment throws ClassCastException if the
            // subclass is anything else.
            this.injected=true;
            ((OnBoardingInjector)generatedComponent()).injectOnBoarding((SkinFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context){
        // Skips the host check that the Activity overload performs, but shares its injected flag.
        super.onAttach(context);
        this.initContext();
        if(!this.injected){
            this.injected=true;
            ((OnBoardingInjector)generatedComponent()).injectOnBoarding((SkinFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the fragment's Hilt context instead of
        // the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater,this));
    }
}
