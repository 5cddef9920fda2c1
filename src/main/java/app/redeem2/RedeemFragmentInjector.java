/*
 * Entry point that onAttach reaches by casting generatedComponent, passing the attached
 * RedeemFragment.
 */
package app.redeem2;

public interface RedeemFragmentInjector {
    void injectFragment(RedeemFragment component);
}
