package app.belrarex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that builds its component lazily and injects itself through
 * BelraRexActivityInjector.
 */
public abstract class MainBelraRexBaseActivity<F extends Fragment> extends BaseSlideActivity<F> implements GeneratedComponentManager {
    
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;
   
   public MainBelraRexBaseActivity() {
   
       // Injection runs once the activity's context becomes available.
       addOnContextAvailableListener(new BelraRexActivityInjector(this));
   }
   
   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         // Volatile field plus lock: at most one ActivityComponentManager even under concurrent generatedComponent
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
