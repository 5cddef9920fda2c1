/*
 * Static creation point for CountryPresenter. It passes the country, boolean flag, KYC service,
 * coroutine context, ReadyCheck and Logger unchanged to the constructor.
 */
package app.country;

import app.kyc.KycService;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.user3.Country;

import kotlin.coroutines.CoroutineContext;

import providers.ModuleProvider;

public final class CountryPresenterFactory implements ModuleProvider {

    public static CountryPresenter newInstance(Country country, boolean flag, KycService kycService, CoroutineContext executionContext, ReadyCheck readyCheck, Logger logger) {
        return new CountryPresenter(country, flag, kycService, executionContext, readyCheck, logger);
    }
}
