/*
 * Adds Hilt dependency injection to a plain androidx Fragment whose concrete type must be
 * RankingFragment. On attach it lazily builds a context wrapper and a single
 * FragmentComponentManager. It then casts the component to FragmentComponentInjector and injects
 * the fragment once, guarded by the injected flag. getContext and onGetLayoutInflater expose the
 * wrapped context, and ViewModel creation is routed through Hilt's fragment factory.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base Fragment that enables Hilt injection.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Hands the superclass default factory to Hilt's fragment factory as the delegate, so default
     * ViewModel lookups pass through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created on first use and then reused; onAttach relies on it to detect a re-attach to a
     * different activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Assigned only inside initContext, so it stays false until a wrapper has been built.
     */
    public boolean hasBaseContext;

    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    /**
     * Prevents a second injection when both attach overloads run or the fragment is attached
     * again.
     */
    public boolean injected=false;

    /**
     * Unlike the other bases, this one is public; it still builds the wrapper only while the field
     * is null.
     */
    public final void initContext(){
        if(this.fragmentContextWrapper==null){
            Context context=super.getContext();
            this.fragmentContextWrapper=(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context,this);
            this.hasBaseContext= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent(){
        // The first check avoids taking the lock on later calls; the second check inside the lock
        // keeps racing threads from each creating a manager.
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
        // Returns null for a detached fragment unless the flag was set when an earlier wrapper was
        // built.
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
        // Throws if an existing wrapper's activity is not the one now attaching, for example a
        // fragment retained while its activity was recreated.
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected){
            // Marked before injecting; the cast to RankingFragment throws for any other subclass.
            this.injected=true;
            ((FragmentComponentInjector)generatedComponent()).injectFragment((RankingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context){
        // No host check here; otherwise it is the same one-time injection as the Activity
        // overload.
        super.onAttach(context);
        this.initContext();
        if(!this.injected){
            this.injected=true;
            ((FragmentComponentInjector)generatedComponent()).injectFragment((RankingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater's context so inflated views are tied to this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater,this));
    }
}
