package airdrop.item;

/**
 * Implemented by the generated component to inject an AirdropItemFragment.
 */
public interface FragmentInjector {

     void injectFragment(AirdropItemFragment airdropItemFragment);
}
