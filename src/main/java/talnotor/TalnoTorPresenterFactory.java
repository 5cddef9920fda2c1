/*
 * Static factory that builds an UpgradePresenterImpl on each call, passing the payload, service,
 * ready check, logger and coroutine context straight to its constructor in order.
 */
package talnotor;

import kotlin.coroutines.CoroutineContext;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.lorlera.LorleRaService;

public final class TalnoTorPresenterFactory implements bs.a_2 {

    public static UpgradePresenterImpl create(UpgradePayload upgradePayload, LorleRaService lorleRaService, ReadyCheck readyCheck, Logger logger, CoroutineContext coroutineContext) {
        return new UpgradePresenterImpl(upgradePayload, lorleRaService, readyCheck, logger, coroutineContext);
    }
}
