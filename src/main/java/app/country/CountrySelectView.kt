/*
 * View side of the country picker: a loading indicator, country or heading lists with a search
 * flag, and the selected country.
 */
package app.country

import app.error.MvpView
import app.user3.Country

interface CountrySelectView : MvpView<CountrySelectView, CountrySelectPresenter> {

    fun showLoading()
    fun showCountryItems(country: Country, countries: ArrayList<Country>, searched: Boolean)
    fun showCharacterItems(character: Country, items: ArrayList<CountryListItem>)
    fun hideLoading()
    fun showSelectedCountry(country: Country)
}
