/*
 * Extends the read contract with a single-item save that emits paged data.
 */
package app.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface ItemRepository<out T : Any> : ReadableRepository<T> {
    fun saveItem(queryParam: QueryParam.SingleItemQuery<@UnsafeVariance T>?): Flow<PagingData<@UnsafeVariance T>>
}
