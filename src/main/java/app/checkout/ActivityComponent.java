/*
 * Declares the injection call that HiltPresenterFragment uses for a CheckoutDoneFragment.
 */
package app.checkout;

public interface ActivityComponent {

    void inject(CheckoutDoneFragment fragment);

}
