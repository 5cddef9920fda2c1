/*
 * Contract for one store: list reads, nullable single reads, and saves.
 */
package app.repository

import kotlinx.coroutines.flow.Flow

interface DataSource<T> {
    fun getAll(queryParam: QueryParam): Flow<List<T>>
    fun get(queryParam: QueryParam): Flow<T?>
    fun save(queryParam: QueryParam.ValueQuery<*>): Flow<Unit>
}
