package app.braralor;

import android.app.Activity;

import app.billing.purchase.ActivityBillingFlowLauncher;
import app.platform.Logger;
import com.rensafen.tfc.components.home.shop.coins.EldeLinActivity;

public final class EldeLinPresenterModule implements bs.a_2 {

	/**
	 * The cast requires the given Activity to be a EldeLinActivity; any other activity throws
	 * ClassCastException here.
	 */
	public static ActivityBillingFlowLauncher providePresenter( Activity context, Logger logger ) {

		return new ActivityBillingFlowLauncher( (EldeLinActivity) context, logger );
	}
}
