/*
 * Adds Hilt dependency injection to an elastic-dismiss MVP fragment whose concrete type must be
 * RankingUserFragment. On attach it lazily builds a context wrapper and a single
 * FragmentComponentManager, then casts the component to HiltFragmentInjector to inject the
 * fragment. The injected flag confines this to the first attach. getContext and
 * onGetLayoutInflater hand out the wrapped context, and ViewModel defaults go through Hilt's
 * fragment factory.
 */
package app.ranking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base Fragment that enables Hilt injection.
 *
 * @param <V> generic for the {@link MvpView} type
 * @param <P> generic for the {@link PresenterContract} type
 */
public abstract class HiltMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // The superclass factory becomes the delegate of Hilt's fragment factory for default
        // ViewModel lookups.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created by initContext and reused; a later attach to another activity is detected by
     * comparing against it.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Only set when the wrapper is built; while false, a detached fragment's getContext returns
     * null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so the unsynchronized null check in generatedComponent is safe to publish through.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    /**
     * Keeps injection to one time even if both onAttach overloads run.
     */
    public boolean injected=false;

    /**
     * The first non-null wrapper is kept for the fragment's lifetime; later calls return
     * immediately.
     */
    private void initContext(){
        if(this.fragmentContextWrapper==null){
            Context context=super.getContext();
            this.fragmentContextWrapper=(ViewComponentManager.FragmentContextWrapper)FragmentComponentManager.createContextWrapper(context,this);
            this.hasBaseContext= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops a second creation.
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
        // Returns null before the first attach, since hasBaseContext starts false.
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
        // Throws with the message if this fragment, already wrapped for one activity, is attached
        // to a different one.
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected){
            // Marked before injecting; the cast to RankingUserFragment throws for any other
            // subclass.
            this.injected=true;
            ((HiltFragmentInjector)generatedComponent()).injectFragment((RankingUserFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context){
        // Mirrors the Activity overload without the host check, sharing the same injected flag.
        super.onAttach(context);
        this.initContext();
        if(!this.injected){
            this.injected=true;
            ((HiltFragmentInjector)generatedComponent()).injectFragment((RankingUserFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater so inflated views resolve this fragment's Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater,this));
    }
}
