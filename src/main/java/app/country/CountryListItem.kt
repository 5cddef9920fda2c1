/*
 * Row types for a country list: alphabet letter headers and country entries that carry their own
 * selection flag.
 */
package app.country

import app.user3.Country

sealed class CountryListItem {
    data class AlphabetCharacter(val character: String): CountryListItem()
    data class CountryItem(val country: Country, val isSelected: Boolean): CountryListItem()
}
