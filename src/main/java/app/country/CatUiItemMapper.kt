/*
 * Builds the flat row list a country adapter shows, with letter headers between groups unless the
 * list is a search result.
 */
package app.country

import app.user3.Country

/**
 * The country list's rows, the given country marked as selected: the full list sorted under its
 * first letters, a search result as plain rows.
 */
fun CatUiItemMapper(selected: Country?, countries: List<Country>?, isSearched: Boolean): List<CountryListItem> {
    val items = ArrayList<CountryListItem>()
    // Sorts by name, then groups by first character in that order: Chile, Brazil, Canada yield B,
    // Brazil, C, Canada, Chile. Null names sort first under an empty header.
    countries.orEmpty().sortedBy { it.name.orEmpty() }.groupBy { it.name.orEmpty().take(1) }.forEach { (letter, group) ->
        if (!isSearched) items.add(CountryListItem.AlphabetCharacter(letter))
        group.forEach { items.add(CountryListItem.CountryItem(it, selected != null && it.codeA3 == selected.codeA3)) }
    }
    return items
}
