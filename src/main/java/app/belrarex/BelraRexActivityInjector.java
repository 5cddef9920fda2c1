/*
 * Injects a MainBelraRexBaseActivity through its component the first time its context becomes
 * available.
 */
package app.belrarex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity;

/**
 * Registered from the MainBelraRexBaseActivity constructor; the cast below works only when the
 * activity is a MainBelraRexActivity.
 */
public final class BelraRexActivityInjector implements OnContextAvailableListener {
      public final MainBelraRexBaseActivity activity;

      public BelraRexActivityInjector(MainBelraRexBaseActivity baseActivity) {

          activity = baseActivity;
      }

      /**
       * Checks and sets the activity's own injected flag before injecting, so repeat callbacks
       * skip it; the component must implement BelraRexActivityComponent or the cast throws
       * ClassCastException.
       */
      @Override
      public final void onContextAvailable(Context context) {
          var activityInjector = activity;
          if (!activityInjector.injected) {
              activityInjector.injected = true;
              var component = (BelraRexActivityComponent) activity.generatedComponent();
              component.injectActivity((MainBelraRexActivity) activity);
          }
      }
}
