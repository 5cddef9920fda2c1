package app.country

import app.error.BaseRepositoryPresenter
import app.kyc.KycService
import app.platform.Logger
import app.platform.ReadyCheck
import app.user3.Country
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * The country picker's presenter: lists the KYC countries under their first letters, with the
 * caller's country marked, and hands the tapped one back.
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
            collectFlow(kycService.getCountries()).collect { countries ->
                val items = ArrayList<CountryListItem>()
                countries.sortedBy { it.name.orEmpty() }.groupBy { it.name.orEmpty().take(1) }.forEach { (letter, group) ->
                    items.add(CountryListItem.AlphabetCharacter(letter))
                    group.forEach { items.add(CountryListItem.CountryItem(it, it.codeA3 == country.codeA3)) }
                }
                if (items.isEmpty()) showEmptyState() else view?.showCountryItems(country, items, false)
            }
        }
    }

    override fun selectCountry(country: Country) {
        view?.showSelectedCountry(country)
    }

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
