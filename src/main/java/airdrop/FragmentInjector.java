package airdrop;

/**
 * Interface for injecting {@link AirdropFragment}.
 */
public interface FragmentInjector {

	/**
	 * Called once per fragment instance, guarded by the fragment's injected flag.
	 */
	void injectFragment(AirdropFragment fragment);

}
