package app.checkout;

import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity;

public final class CheckoutDoneListener implements c.b_2 {

    public final HiltCheckoutActivity owner;

    public CheckoutDoneListener(HiltCheckoutActivity owner) {
        this.owner = owner;
    }

    /**
     * Injection runs once per activity, and the owner's flag keeps it from repeating.
     */
    @Override public final void a() {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((CheckoutDoneInjector) this.owner.M3()).injectCheckoutDone((CheckoutDoneActivity) this.owner);
        }
    }

}
