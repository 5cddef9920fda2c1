/*
 * Base for purchase fragments built on ElasticDismissFragment: it builds one component lazily,
 * wraps the host context for the fragment and injects itself on the first attach. Both onAttach
 * overloads create the wrapper before injecting and share the injected flag. Injection casts the
 * component to ActivityFragmentComponent and this to PurchaseSuccessfulFragment, so other
 * subclasses fail with ClassCastException on attach. Subclasses provide the gap view, which is
 * handed on as the resize target, and click listeners that are set after view state is restored.
 */
package purchasesuccessful;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedMvpPurchaseFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
        extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before the injector call and never cleared, so only one injection happens per fragment
    * instance.
    */
   public boolean injected = false;

   /**
    * Made once in ensureContextWrapper and reused, including by getContext after detach when
    * isHiltContext is true.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean isHiltContext;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking ensures one FragmentComponentManager even when it runs on several
      // threads at once.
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
      // Before the first attach isHiltContext is still false, so an unattached fragment gets null
      // here.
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
      // Reads the wrapper before ensureContextWrapper: a null wrapper on first attach passes, and
      // a wrapper from another activity fails the check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // Shared with the other onAttach so injection happens once, whichever attach path runs first.
      if (!injected) {
         injected = true;
         var fragmentInjector = (ActivityFragmentComponent) generatedComponent();
         fragmentInjector.injectFragment(((PurchaseSuccessfulFragment) this));
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         var fragmentInjector = (ActivityFragmentComponent) generatedComponent();
         fragmentInjector.injectFragment(((PurchaseSuccessfulFragment) this));
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      var inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get a context wrapped for this fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /** The view above the sheet whose height is set when the view is created. */
   public abstract View getGapView();

   /** Sets the click listeners of the screen's buttons. */
   public abstract void setupClickListeners();

   /**
    * Hands the gap view to the superclass as its resize target.
    */
   @Override
   public View getResizeTargetView() {
      return getGapView();
   }

   /**
    * Click listeners are set only after super.onViewStateRestored returns.
    */
   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      setupClickListeners();
   }
}
