package app.repository

import kotlinx.coroutines.flow.Flow

interface ItemRepository<out T> : ReadableRepository<T> {
    /**
     * UnsafeVariance lets the covariant T appear as an input here.
     */
    fun saveItem(queryParam: QueryParam.SingleItemQuery<@UnsafeVariance T>): Flow<Unit>
}
