/*
 * Turns drop lists into adapter rows and publishes them through a StateFlow that the fragment
 * collects. Both update calls go through internalConsume. A non-null query puts a search header
 * with the match count first. Otherwise, a not-connected placeholder is added for a user without a
 * connected wallet when position is above zero. One row per drop follows, or a single empty row.
 */
package app.drop.ui

import android.content.Context
import app.drop.Drop
import app.user3.User
import app.user3.isWalletConnected
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DropUiMapper(
    context: Context,
    private val coroutineContext: CoroutineContext
) : DropContentCallbacks {

    /**
     * A StateFlow starts with an empty list and does not re-emit a list equal to the current one.
     */
    private val uiItems = MutableStateFlow<List<DropUiItem>>(emptyList())

    override fun getDropsFlow() = uiItems

    override suspend fun updateDrops(query: String?, drops: List<Drop>) {
        // Position 0 means a plain update never adds the not-connected placeholder.
        internalConsume(0, null, query, drops)
    }

    override suspend fun updateDropItem(user: User?, drops: List<Drop>, position: Int) {
        internalConsume(position, user, null, drops)
    }

    private suspend fun internalConsume(
        position: Int, user: User?, query: String?, drops: List<Drop>
    ) {
        val dropUiItems = withContext(coroutineContext) {
            val result = mutableListOf<DropUiItem>()
            if (query != null) {
                // Example: query "a" with 0 drops yields a header counting 0 followed by the empty
                // row.
                result.add(DropUiItem.DropSearchResult(query, drops.size)) // item count
            } else {
                if (user != null && !isWalletConnected(user) && position > 0) {
                    // add placeholder to indicate the user is not connected
                    result.add(DropUiItem.DropPlaceholder)
                }
            }
            val totalDrops = drops.size
            if (totalDrops <= 0) {
                // add empty placeholder
                result.add(DropUiItem.DropEmptyItem)
            } else {
                drops.forEach {
                    // add item
                    result.add(DropUiItem.DropItem(it, null, false, false))
                }
            }
            result
        }
        // The whole list is replaced at once, after withContext returns.
        uiItems.value = dropUiItems
    }
}
