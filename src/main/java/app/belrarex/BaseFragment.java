/*
 * Fragment base that uses Hilt's managers to build one component lazily, wrap the host context so
 * lookups resolve against the fragment, and inject the fragment on its first attach.
 * generatedComponent, ensureContextWrapper and both onAttach overloads share the contextWrapper
 * and injected fields, so the wrapper exists before injection and injection runs once. The same
 * wrapping is applied to inflaters and to the view model factory. Subclasses supply the loading
 * view that setLoading toggles and the click listeners that onViewCreated sets.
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

/**
 * Base for MainBelraRexFragment only. Injection casts this to that type, so other subclasses throw
 * ClassCastException on attach.
 */
public abstract class BaseFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before the injector call and never cleared, so a later attach does not inject again.
    */
   public boolean injected = false;
   
   /**
    * Created on the first ensureContextWrapper call and kept; onAttach(Activity) compares its
    * activity with the new one.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set only in ensureContextWrapper; while it is false and the fragment is unattached,
    * getContext returns null.
    */
   public boolean isHiltContext;
   
   @Override
   public final Object generatedComponent() {
      // Double-checked locking keeps a single FragmentComponentManager per fragment even if
      // generatedComponent races across threads.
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
      // Before any attach both values are unset, so this returns null; after detach with the fix
      // flag disabled, isHiltContext is true and the earlier wrapper is still returned.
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
      // contextWrapper was read before ensureContextWrapper runs: on first attach it is null and
      // passes, while a reattach to a different activity fails the check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // Shared with the other onAttach so the fragment is injected only once, whichever attach path runs first.
      if(!injected) {
         injected = true;
         var fragmentInjector = (ListFragmentComponent) generatedComponent();
         fragmentInjector.injectListFragment(((MainBelraRexFragment) this));
      }
   }
   
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if(!injected) {
         injected = true;
              var fragmentInjector = (ListFragmentComponent) generatedComponent();
              fragmentInjector.injectListFragment(((MainBelraRexFragment) this));
      }
   }
   
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      var inflater = super.onGetLayoutInflater(bundle);
      // Wraps the inflater's context too, so views inflated for this fragment see the fragment's
      // component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
   
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /** The view shown while loading. */
   public abstract View getLoadingView();

   /** Sets the click listeners of the screen's views. */
   public abstract void setClickListeners();

   /**
    * Listeners are set after super.onViewCreated, each time a new view is created.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setClickListeners();
   }

   @Override
   public void setLoading(boolean isLoading) {
      super.setLoading(isLoading);
      // Runs after the superclass update; getLoadingView must return a view, since a null one
      // throws NullPointerException here.
      getLoadingView().setVisibility(isLoading ? View.VISIBLE : View.GONE);
   }
}
