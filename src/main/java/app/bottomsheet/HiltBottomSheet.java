/*
 * Adds Hilt dependency injection to a Material bottom sheet dialog fragment. When attached, it
 * wraps the host context in a fragment-scoped context wrapper and lazily creates one
 * FragmentComponentManager. It then casts that manager's component to BottomSheetInjector and
 * injects the sheet on the first attach only. getContext and the layout inflater both hand out the
 * wrapped context, and the default ViewModel factory is routed through Hilt's fragment factory.
 * The concrete instance must be a CheckoutYourBrokeFragment, because injection casts this to that
 * type.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base bottom sheet that enables Hilt injection.
 */
public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Wraps the superclass factory with Hilt's fragment factory, passing it in as the delegate, so
     * ViewModels obtained without an explicit factory go through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wrapper returned by getContext, built once by initContext and kept afterwards; onAttach
     * compares its activity with the new host to catch re-attachment elsewhere.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Taken from the Hilt get-context flag when the wrapper is first built; while it is false,
     * getContext reports null whenever the superclass has no context.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock=new Object();
    /**
     * Shared by both onAttach overloads so that injection happens only on the first attach,
     * whichever overload runs first.
     */
    public boolean injected=false;

    /**
     * Builds the wrapper lazily from the superclass context; once set it is never rebuilt, even if
     * the base context later changes.
     */
    private void initContext(){
        if(this.fragmentContextWrapper==null){
            Context context=super.getContext();
            this.fragmentContextWrapper=(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: even if several threads race on the first call, only one
        // FragmentComponentManager is created.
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
        // Before any wrapper exists, hasBaseContext is still false, so an unattached sheet returns
        // null instead of wrapping a null context.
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
        // Fails with the message when a wrapper from an earlier attach belongs to a different
        // activity, such as a sheet kept alive across activity recreation.
        Preconditions.checkState(wrapper==null||FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected){
            // The flag is set before injecting; the cast to CheckoutYourBrokeFragment throws
            // ClassCastException for any other subclass.
            this.injected=true;
            ((BottomSheetInjector)generatedComponent()).injectBottomSheet((CheckoutYourBrokeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context){
        // Same injection path as the Activity overload, but without the host-activity check.
        super.onAttach(context);
        this.initContext();
        if(!this.injected){
            this.injected=true;
            ((BottomSheetInjector)generatedComponent()).injectBottomSheet((CheckoutYourBrokeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        // Re-wraps the inflater the superclass produced, so views inflated for this sheet receive
        // the Hilt fragment context.
        LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
