/*
 * Presenter side of the country picker, paired with CountrySelectView through the type parameters
 * of PresenterContract.
 */
package app.country

import app.error.PresenterContract
import app.user3.Country

interface CountrySelectPresenter : PresenterContract<CountrySelectPresenter, CountrySelectView> {

    fun selectCountry(country: Country)
    fun showError(message: String)
    fun hideProgress()
    fun showEmptyState()
}
