package purchasesuccessful;

import com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity;

/**
 * Registered from the InjectedPurchaseSuccessfulActivity constructor; injection succeeds only when
 * the activity is a PurchaseSuccessfulActivity.
 */
public final class PurchaseSuccessfulActivityInjector implements c.b_2 {
      public final InjectedPurchaseSuccessfulActivity activity;

      public PurchaseSuccessfulActivityInjector(InjectedPurchaseSuccessfulActivity baseActivity) {

          activity = baseActivity;
      }

      @Override
      public final void a() {
          var activityInjector = activity;
          // The shared flag makes a repeated callback a no-op.
          if (!activityInjector.injected) {
              activityInjector.injected = true;
              var component = (PurchaseSuccessfulComponent) activity.M3();
              component.injectActivity((PurchaseSuccessfulActivity) activity);
          }
      }
}
