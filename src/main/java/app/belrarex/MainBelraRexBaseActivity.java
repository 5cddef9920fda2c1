package app.belrarex;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that builds its component lazily and injects itself through
 * BelraRexActivityInjector.
 */
public abstract class MainBelraRexBaseActivity<F extends s_2> extends BaseSlideActivity<F> implements pq.b_2 {
    
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;
   
   public MainBelraRexBaseActivity() {
   
       // Injection runs once the activity's context becomes available.
       q(new BelraRexActivityInjector(this));
   }
   
   @Override
   public final Object M3() {
      if (componentManager == null) {
         // Volatile field plus lock: at most one ActivityComponentManager even under concurrent M3
         // calls.
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }
   
   @Override
   public final t0_2.b_2 o4() {
      return nq.a_2.a(this, super.o4());
   }
}
