/*
 * Single-method contract that HiltBottomSheet casts its component to, so it can inject a
 * CheckoutYourBrokeFragment.
 */
package app.bottomsheet;

public interface BottomSheetInjector {
    void injectBottomSheet(CheckoutYourBrokeFragment bottomSheet);
}
