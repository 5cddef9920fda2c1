/*
 * Static factory that builds a new EldeLinPresenter, passing each of its eight dependencies to the
 * constructor unchanged and in the same order.
 */
package app.braralor;

import app.billing.purchase.BillingFlowController;
import app.synenia.EldeLinService;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.user2.AppUserService;

public final class EldeLinPresenterFactory implements bs.a_2 {

	/**
	 * No state is kept between calls, so every call yields a separate presenter.
	 */
	public static EldeLinPresenter create(
			EldeLinService eldeLinService,
			AppUserService appUserService, EventChannel<GlobalEvent> globalEventChannel,
			BillingFlowController billingFlowLauncher,
			boolean purchaseEnabled, kotlin.coroutines.CoroutineContext backgroundContext,
			ReadyCheck readyCheck, Logger logger
	) {

		return new EldeLinPresenter(
				eldeLinService, appUserService,
				globalEventChannel, billingFlowLauncher,
				purchaseEnabled, backgroundContext,
				readyCheck, logger
		);
	}

}
