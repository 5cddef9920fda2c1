/*
 * Read contract whose operations all return a Flow of Result, so failures can travel in the stream
 * as values. Its out variance lets a repository of a subtype serve as one of its supertype.
 */
package app.repository

import kotlinx.coroutines.flow.Flow

interface ReadableRepository<out T> {
    fun count(queryParam: QueryParam): Flow<Result<Long>> = TODO("not implemented")
    fun getAll(queryParam: QueryParam): Flow<Result<List<T>>>
    fun get(queryParam: QueryParam): Flow<Result<T>>
    fun update(queryParam: QueryParam.PageQuery?): Flow<Result<T>> = TODO("not implemented")

    /** Stores the item of the query and emits its id. */
    fun insert(queryParam: QueryParam): Flow<Result<Long>> = TODO("not implemented")

    fun delete(queryParam: QueryParam.Empty?): Flow<Result<Long>> = TODO("not implemented")
}
