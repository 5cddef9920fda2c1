/*
 * Builds KycPresenter instances through a static method that passes its arguments straight to the
 * constructor.
 */
package app.injection.kyc;

import kotlin.coroutines.CoroutineContext;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.kyc.KycService;

public final class KycPresenterFactory implements bs.a_2 {

    /**
     * Each call returns a new presenter, with the five arguments passed in the same order they
     * arrive.
     */
    public static KycPresenter create(KycService service,
                                          boolean isWalletConnectProcess,
                                          CoroutineContext parentContext,
                                          ReadyCheck readyCheck,
                                          Logger logger) {
        return new KycPresenter(service,isWalletConnectProcess, parentContext,readyCheck, logger);
    }



}
