package airdrop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.airdrop.AirdropActivity;

/**
 * Listener registered by {@link InjectableActivity} that injects the activity the first time it is called.
 */
public final class AirdropActivityContextListener implements OnContextAvailableListener {

	public final InjectableActivity activity;

	public AirdropActivityContextListener(InjectableActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		InjectableActivity owner = this.activity;
		if (!owner.injected) {
			// Set before injecting so a re-entrant call cannot inject twice.
			owner.injected = true;
			((AirdropActivityInjector) owner.generatedComponent()).injectAirdropActivity((AirdropActivity) owner);
		}
	}

}
