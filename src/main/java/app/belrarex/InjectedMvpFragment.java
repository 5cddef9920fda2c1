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
 * Base for ItemRevealFragment only. Injection casts this to that type, so any other subclass
 * throws ClassCastException on attach.
 */
public abstract class InjectedMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements pq.b_2 {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;
   
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean isHiltContext;
   
   @Override
   public final Object M3() {
      // Double-checked locking: the volatile field and the lock ensure one
      // FragmentComponentManager even when M3 is called from several threads.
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
      // Returns null only with no base context and no recorded Hilt context; otherwise always the
      // same cached wrapper.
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
      // The cached wrapper keeps the first activity, so reattaching to a different one fails this
      // check.
      av.m_2.F(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // Both attach paths share this flag, so injection runs at most once.
      if(!injected) {
         injected = true;
         var fragmentInjector = (MvpFragmentInjector) M3();
         fragmentInjector.injectFragment(((ItemRevealFragment) this));
      }
   }
   
   @Override
   public final void g7(Context context) {
      super.g7(context);
      ensureContextWrapper();
      if(!injected) {
         injected = true;
              var fragmentInjector = (MvpFragmentInjector) M3();
              fragmentInjector.injectFragment(((ItemRevealFragment) this));
      }
   }
   
   @Override
   public final LayoutInflater m7(Bundle bundle) {
      var inflater = super.m7(bundle);
      // Every inflater is rewrapped so inflated views resolve bindings through this fragment.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }
   
   @Override
   public final t0_2.b_2 o4() {
      return nq.a_2.b(this, super.o4());
   }
}
