/*
 * Builds country list rows on the injected coroutine context, then publishes the latest list
 * through a state flow and also returns it to the caller.
 */
package app.country

import app.user3.Country
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class CountryListStore(private val coroutineContext: CoroutineContext) : CountryItemMapper {
    private val itemsFlow = MutableStateFlow<List<CountryListItem>>(emptyList())
    override val dispatcher: StateFlow<List<CountryListItem>> get() = itemsFlow

    override suspend fun mapItems(selectedPrimaryCountry: Country?, globalCountries: List<Country>, showMostUsedCountries: Boolean): List<CountryListItem> {
        val items = withContext(coroutineContext) {
            CatUiItemMapper(selectedPrimaryCountry, globalCountries, showMostUsedCountries)
        }
        // The flow is set only after withContext returns, so observers of dispatcher see whole
        // lists; until the first mapItems call it holds an empty list.
        itemsFlow.value = items
        return items
    }
}
