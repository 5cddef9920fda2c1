/*
 * Turns landing items into list rows and publishes them through a single MutableStateFlow that the
 * fragment collects. processItems replaces the whole list, while loadMoreItems appends to the
 * current one. Both switch to the injected coroutine context and then assign a new list.
 */
package shop.landing

import android.content.Context
import app.model.item.ShopLandingItem
import app.user3.User
import com.rensafen.tfc.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import shop.ShopListItem
import shop.main.ShopDataSource

class ShopLandingUiMapper(
    private val context: Context,
    private val coroutineContext: CoroutineContext,
) : ShopDataSource<ShopLandingItem> {

    /**
     * The list starts empty, so a collector first sees no rows until processItems runs.
     */
    private val items = MutableStateFlow<List<ShopListItem>>(emptyList())

    override fun getItemsFlow(): MutableStateFlow<List<ShopListItem>> =
        items

    override suspend fun loadMoreItems(items: List<ShopLandingItem>) {
        withContext(coroutineContext) {
            // The current rows are copied before new ones are added. With empty input the copy
            // equals the old list, so the StateFlow emits nothing.
            val data = this@ShopLandingUiMapper.items.value.toMutableList().also {
                it.addAll(items.map { item -> ShopListItem.ShopLandingUiItem(item) }
                )
            }
            this@ShopLandingUiMapper.items.value = data
        }
    }

    override suspend fun processItems(user: User?, items: List<ShopLandingItem>) {
        withContext(coroutineContext) {
            val data = mutableListOf<ShopListItem>().also {
                it.add(
                    ShopListItem.ShopHeader(
                        user = user,
                        title = context.getString(R.string.text_shop),
                        hasBack = false,
                    )
                )
                it.addAll(
                    items.map { item ->
                        ShopListItem.ShopLandingUiItem(item)
                    }
                )
                // For example, no items gives header and Empty, while three items give header plus
                // three rows.
                if (items.isEmpty()) {
                    it.add(ShopListItem.Empty)
                }
            }
            this@ShopLandingUiMapper.items.value = data
        }
    }
}
