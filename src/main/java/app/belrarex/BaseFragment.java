package app.belrarex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for MainBelraRexFragment only. Injection casts this to that type, so other subclasses throw
 * ClassCastException on attach.
 */
public abstract class BaseFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements pq.b_2 {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;
   
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean isHiltContext;
   
   @Override
   public final Object M3() {
      // Double-checked locking keeps a single FragmentComponentManager per fragment even if M3
      // races across threads.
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
         Context context = super.O6();
         contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
         isHiltContext = lq.a_2.a(super.O6());
      }
   }
   
   @Override
   public final Context O6() {
      // Null only when there is no base context and none was recorded as Hilt-backed; otherwise
      // the one cached wrapper.
      if (super.O6() == null && !isHiltContext) {
         return null;
      } else {
         ensureContextWrapper();
         return contextWrapper;
      }
   }
   
   @Override
   public final void f7(Activity activity) {
      L0 = true;
      var contextWrapper = this.contextWrapper;
      // A retained fragment attached to another activity fails here, because the wrapper still
      // holds the first activity.
      av.m_2.F(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // Shared with g7 so the fragment is injected only once, whichever attach path runs first.
      if(!injected) {
         injected = true;
         var fragmentInjector = (ListFragmentComponent) M3();
         fragmentInjector.injectListFragment(((MainBelraRexFragment) this));
      }
   }
   
   @Override
   public final void g7(Context context) {
      super.g7(context);
      ensureContextWrapper();
      if(!injected) {
         injected = true;
              var fragmentInjector = (ListFragmentComponent) M3();
              fragmentInjector.injectListFragment(((MainBelraRexFragment) this));
      }
   }
   
   @Override
   public final LayoutInflater m7(Bundle bundle) {
      var inflater = super.m7(bundle);
      // Each inflater gets a fresh wrapper so inflated views see this fragment's bindings.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }
   
   @Override
   public final t0_2.b_2 o4() {
      return nq.a_2.b(this, super.o4());
   }
}
