/*
 * Loads the country list once the screen's enter animation ends and forwards it to the view
 * together with the fixed starting country, always flagged as not searched. A tapped country comes
 * back through selectCountry and is passed straight to the view, which returns it to the caller.
 * Errors and the end of progress both just hide the loading indicator.
 */
package app.country

import app.error.BaseRepositoryPresenter
import app.kyc.KycService
import app.platform.Logger
import app.platform.ReadyCheck
import app.user3.Country
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * The country picker's presenter: hands the KYC countries and the caller's country to the view,
 * which lists and searches them, and hands the tapped one back.
 */
class CountryPresenter(
    private val country: Country,
    private val showMostUsedCountries: Boolean,
    private val kycService: KycService,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<CountrySelectPresenter, CountrySelectView>(connectivity, logger, coroutineContext),
    CountrySelectPresenter {

    override fun onEnterAnimationEnd() {
        launch {
            // Runs for every list the flow emits, so a later emission replaces what the view
            // shows. An empty list goes through showEmptyState, which sends an empty list with the
            // same country.
            collectFlow(kycService.getCountries()).collect { countries ->
                if (countries.isEmpty()) showEmptyState() else view?.showCountryItems(country, ArrayList(countries), false)
            }
        }
    }

    override fun selectCountry(country: Country) {
        view?.showSelectedCountry(country)
    }

    /**
     * The message is not shown; an error only stops the loading indicator.
     */
    override fun showError(message: String) {
        view?.hideLoading()
    }

    override fun hideProgress() {
        view?.hideLoading()
    }

    override fun showEmptyState() {
        view?.showCountryItems(country, ArrayList(), false)
    }
}
