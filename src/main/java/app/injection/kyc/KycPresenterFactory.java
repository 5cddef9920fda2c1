package app.injection.kyc;

import app.platform.Logger;
import app.platform.ReadyCheck;
import app.kyc.KycService;

/**
 * Static factory; each call builds a new presenter and passes every argument straight through.
 */
public final class KycPresenterFactory implements bs.a_2 {

    public static KycPresenterImpl create(KycService service,
                                          boolean isWalletConnectProcess,
                                          js.f_2 parentContext,
                                          ReadyCheck readyCheck,
                                          Logger logger) {
        return new KycPresenterImpl(service,isWalletConnectProcess, parentContext,readyCheck, logger);
    }



}
