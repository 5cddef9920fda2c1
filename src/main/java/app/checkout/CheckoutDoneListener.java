/*
 * Injects the owning activity once, when its context becomes available, using the owner's injected
 * flag as the guard.
 */
package app.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity;

public final class CheckoutDoneListener implements OnContextAvailableListener {

    public final HiltCheckoutActivity owner;

    public CheckoutDoneListener(HiltCheckoutActivity owner) {
        this.owner = owner;
    }

    /**
     * The owner must be a CheckoutDoneActivity, or the cast inside fails.
     */
    @Override public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((CheckoutDoneInjector) this.owner.generatedComponent()).injectCheckoutDone((CheckoutDoneActivity) this.owner);
        }
    }

}
