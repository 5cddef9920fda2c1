/*
 * Declares the call that CheckoutDoneListener uses to inject a CheckoutDoneActivity.
 */
package app.checkout;

import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity;

public interface CheckoutDoneInjector {

    void injectCheckoutDone(CheckoutDoneActivity activity);

}
