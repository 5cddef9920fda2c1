package airdrop;

import com.rensafen.tfc.components.home.airdrop.AirdropActivity;

/**
 * Listener registered by {@link InjectableActivity} that injects the activity the first time it is called.
 */
public final class AirdropActivityContextListener implements c.b_2 {

	public final InjectableActivity activity;

	public AirdropActivityContextListener(InjectableActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		InjectableActivity owner = this.activity;
		if (!owner.injected) {
			// Set before injecting so a re-entrant call cannot inject twice.
			owner.injected = true;
			((AirdropActivityInjector) owner.M3()).injectAirdropActivity((AirdropActivity) owner);
		}
	}

}
