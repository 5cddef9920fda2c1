/*
 * Injection entry point that InjectedMvpPurchaseFragment casts its component to, for a
 * PurchaseSuccessfulFragment.
 */
package purchasesuccessful;

public interface ActivityFragmentComponent {
       void injectFragment(PurchaseSuccessfulFragment fragment);
}
