/*
 * Stores one mapping request and, when run, forwards it unchanged to the fragment's
 * countrySelectUiItemMapper as named arguments.
 */
package app.country

import app.user3.Country

class CountryItemsMappingJob(
    private val fragment: CountrySelectFragment,
    private val country: Country?,
    private val countries: List<Country>,
    private val isSearched: Boolean
) {

    suspend fun run() {
        fragment.countrySelectUiItemMapper.mapItems(country = country,
            countries = countries,
            isSearched = isSearched)
    }
}
