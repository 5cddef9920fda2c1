/*
 * Turns an optional country, a country list and a search flag into list rows, and exposes rows as
 * a state flow.
 */
package app.country

import app.user3.Country
import kotlinx.coroutines.flow.StateFlow

interface CountryItemMapper {

    suspend fun mapItems(
        country: Country?,
        countries: List<Country>,
        isSearched: Boolean
    ): List<CountryListItem>

    val dispatcher: StateFlow<List<CountryListItem>>
}
