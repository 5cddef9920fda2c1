/*
 * Base for MVP fragments that builds one component lazily, wraps the host context for the fragment
 * and injects itself once on attach. Either onAttach overload can run first; both make the wrapper
 * before injecting and share the injected flag. Injection casts the component to
 * MvpFragmentInjector and this to ItemRevealFragment, so any other subclass throws
 * ClassCastException on attach. Subclasses set their listeners through setUpListeners after the
 * view is created.
 */
package app.belrarex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * Never reset; makes the second onAttach path skip injection.
    */
   public boolean injected = false;
   
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Filled in by ensureContextWrapper; decides whether getContext may return the kept wrapper
    * while unattached.
    */
   public boolean isHiltContext;
   
   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field and the lock ensure one
      // FragmentComponentManager even when generatedComponent is called from several threads.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
   
   // Wraps the host context once so injected bindings resolve against this fragment.
   private void ensureContextWrapper() {
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
   
   @Override
   public final Context getContext() {
      // With no host context and isHiltContext false, such as before the first attach, getContext
      // returns null rather than building a wrapper around null.
      if (super.getContext() == null && !isHiltContext) {
         return null;
      } else {
         ensureContextWrapper();
         return contextWrapper;
      }
   }
   
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      var contextWrapper = this.contextWrapper;
      // The wrapper is read before ensureContextWrapper, so a first attach passes and a later
      // attach to a different activity fails.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // The flag is set before the injector call, so injection is not retried if that call throws.
      if(!injected) {
         injected = true;
         var fragmentInjector = (MvpFragmentInjector) generatedComponent();
         fragmentInjector.injectFragment(((ItemRevealFragment) this));
      }
   }
   
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if(!injected) {
         injected = true;
              var fragmentInjector = (MvpFragmentInjector) generatedComponent();
              fragmentInjector.injectFragment(((ItemRevealFragment) this));
      }
   }
   
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      var inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a context wrapped for this fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
   
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /** Sets the listeners of the page's views. */
   public abstract void setUpListeners();

   /**
    * setUpListeners runs after super, once for every new view.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setUpListeners();
   }
}
