/*
 * Drives the KYC information screen. Once the enter animation ends, it loads the user's country
 * from KycService, keeps the current choice in selectedCountry, and submits that country's codeA3
 * for verification. Every view call goes through the nullable view, so callbacks after detachment
 * do nothing. Verification and opening the picker both need a country loaded or selected first;
 * until then they return without effect.
 */
package app.injection.kyc

import app.error.BaseRepositoryPresenter
import app.kyc.KycRequest
import app.kyc.KycService
import app.platform.Logger
import app.platform.ReadyCheck
import app.user3.Country
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KycPresenter(
    private val kycService: KycService,
    private val isWalletConnectProcess: Boolean,
    context: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) : BaseRepositoryPresenter<KycPresenterContract, KycView>(
    connectivity = connectivity,
    logger = logger,
    coroutineContext = context
), KycPresenterContract {

    private var selectedCountry: Country? = null

    private var verificationJob: Job? = null

    override fun verifyUserInformation() {
        // Cancels any earlier run, so repeated taps leave only one verification in flight.
        verificationJob?.cancel()
        verificationJob = launch {
            val selectedCountry = selectedCountry
            if (selectedCountry == null) return@launch

            collectFlow(
                kycService.verifyUser(
                    KycRequest.KycUserInformationRequest(selectedCountry.codeA3)
                )
            ).collect {
                // Only a true result acts. In the wallet-connect flow the screen first reports
                // confirmation as its result, and it then closes in either flow. False emissions
                // are ignored.
                if (it) {
                    if (isWalletConnectProcess) {
                        view?.setResultConfirmed()
                    }

                    view?.finishScreen()
                }
            }
        }
    }

    override fun openCountryPicker() {
        val selectedCountry = selectedCountry
        if (selectedCountry != null) {
            view?.launchCountryPicker(selectedCountry)
        }
    }

    override fun dismiss() {
        view?.finishScreen()
    }

    override fun onEnterAnimationEnd() {
        // Each emission of kycService.country replaces the selection and refreshes the subtitle,
        // so a later emission overwrites a country the user picked.
        launch {
            collectFlow(
                kycService.country
            ).collect { country ->
                selectedCountry = country

                view?.showCountry(country)
            }
        }
    }

    override fun selectCountry(
        country: Country?
    ) {
        if (country != null) {
            selectedCountry = country
            view?.showCountry(country)
        }
    }
}
