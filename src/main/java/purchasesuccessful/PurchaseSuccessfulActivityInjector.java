/*
 * Context-available listener that injects its InjectedPurchaseSuccessfulActivity once, through the
 * activity's component.
 */
package purchasesuccessful;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity;

public final class PurchaseSuccessfulActivityInjector implements OnContextAvailableListener {
      public final InjectedPurchaseSuccessfulActivity activity;

      public PurchaseSuccessfulActivityInjector(InjectedPurchaseSuccessfulActivity baseActivity) {

          activity = baseActivity;
      }

      /**
       * The flag is set before injecting, so later callbacks do nothing; the casts need the
       * component to implement PurchaseSuccessfulComponent and the activity to be a
       * PurchaseSuccessfulActivity, or they throw ClassCastException.
       */
      @Override
      public final void onContextAvailable(Context context) {
          var activityInjector = activity;
          if (!activityInjector.injected) {
              activityInjector.injected = true;
              var component = (PurchaseSuccessfulComponent) activity.generatedComponent();
              component.injectActivity((PurchaseSuccessfulActivity) activity);
          }
      }
}
