package airdrop;

import com.rensafen.tfc.components.home.airdrop.AirdropActivity;

/**
 * Interface for injecting {@link AirdropActivity}.
 */
public interface AirdropActivityInjector {

	/**
	 * Called once per activity instance, guarded by the owner's injected flag.
	 */
	void injectAirdropActivity(AirdropActivity activity);

}
