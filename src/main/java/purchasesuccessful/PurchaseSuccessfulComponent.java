/*
 * Activity injection entry point; PurchaseSuccessfulActivityInjector casts the activity component
 * to it.
 */
package purchasesuccessful;

import com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity;

public interface PurchaseSuccessfulComponent {
       void injectActivity(PurchaseSuccessfulActivity activity);
}
