/*
 * Contract BaseMvpBottomSheet casts its component to when injecting CheckoutFragment.
 */
package app.shop.checkout;

public interface BottomSheetInjector {
    void inject(CheckoutFragment checkoutFragment);
}
