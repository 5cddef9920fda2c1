package airdrop.item;

/**
 * Implemented by the generated component to inject a PlayerProfilePresenter.
 */
public interface FragmentInjector {

     void injectFragment(PlayerProfilePresenter playerProfilePresenter);
}
