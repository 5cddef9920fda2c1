/*
 * Builds read flows that prefer a local source and back it with a remote one. With a local source,
 * each local Success is forwarded, and on the first local emission the remote source is read once,
 * a remote Success is written through the local insert, and the remote result is forwarded when
 * either side failed. With only a remote source, its results pass through unchanged. Paged data
 * comes directly from the pager's flow.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import app.repository.QueryParam.MultipleItemsQuery
import app.repository.QueryParam.PageQuery
import app.repository.QueryParam.SingleItemQuery
import b1.awaitFirst
import b1.collectAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Any of the three sources may be null; the read methods need at least one data source, and
 * saveItem needs the pager.
 */
abstract class BaseRepository<T : Any>(
    private val localDataSource: ReadableRepository<T>?,
    private val remoteDataSource: ReadableRepository<T>?,
    private val pager: Pager<*, T>?
) : ItemRepository<T> {

    override fun count(queryParam: QueryParam): Flow<Result<Long>> {
        TODO("not implemented")
    }

    /**
     * The query argument is ignored; it returns the pager's flow, or throws IllegalAccessException
     * when no pager was given.
     */
    override fun saveItem(query: SingleItemQuery<T>?): Flow<PagingData<T>> {
        return when (val p = pager) {
            null -> throw IllegalAccessException("pager == null")
            else -> p.flow
        }
    }

    /**
     * The null check runs when getAll is called, not when the flow is collected, so a repository
     * with neither source throws at once; inside the flow the remote branch is reached only when
     * localDataSource is null, so remoteDataSource is non-null there.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<T>>> = when {
        localDataSource != null || remoteDataSource != null -> flow {
            when {
                localDataSource != null -> {
                    localDataSource.getAll(queryParam)
                        .collect(
                            AllIndexedItemCollector(
                                collector = this,
                                queryParam = queryParam
                            )
                        )
                }
                else -> remoteDataSource?.getAll(queryParam)?.collect(
                    AllMappingForwarder(this)
                )
            }
        }
        else -> throw IllegalStateException("localDataSource == null && remoteDataSource == null")
    }

    override fun get(queryParam: QueryParam): Flow<Result<T>> = when {
        localDataSource != null || remoteDataSource != null -> flow {
            when {
                localDataSource != null -> {
                    localDataSource
                        .get(queryParam)
                        .collect(
                            IndexedItemCollector(
                                collector = this,
                                queryParam = queryParam
                            )
                        )
                }
                else -> remoteDataSource?.get(queryParam)?.collect(
                    MappingForwarder(this)
                )
            }
        }
        else -> throw IllegalStateException("localDataSource == null && remoteDataSource == null")
    }

    override fun update(queryParam: PageQuery?): Flow<Result<T>> {
        TODO("not implemented")
    }

    /**
     * Wraps the downstream collector for a local single-item flow and counts local emissions so
     * the remote sync happens only once per collection.
     */
    private inner class IndexedItemCollector(
        private val collector: FlowCollector<Result<T>>,
        private val queryParam: QueryParam
    ) : FlowCollector<Result<T>> {

        private var index = 0

        override suspend fun emit(value: Result<T>) {
            // i is the count before incrementing, so the first emission sees 0; if the count
            // passes Int.MAX_VALUE it wraps negative and is reported as ArithmeticException.
            val i = index++
            if (i < 0) throw ArithmeticException("Index overflow has happened")
            // A local Failure is never emitted itself: at index 0 it causes the remote result to
            // be emitted instead, and at later indices it is dropped.
            if (value is Result.Success) {
                collector.emit(value)
            }
            // Only the first local emission fetches from the remote source; a success is stored locally
            if (i == 0) {
                // If there is no remote source, or awaitFirst yields null, nothing more happens
                // for this emission.
                remoteDataSource?.get(queryParam)?.awaitFirst()?.let { remoteResult ->
                    if (remoteResult is Result.Success) {
                        // The non-null assertion holds because this collector is created only in
                        // the local branch; the insert flow is collected within this emit, so the
                        // write finishes before emit returns.
                        localDataSource!!.insert(
                            SingleItemQuery(item = remoteResult.value)
                        ).collectAll()
                    }
                    // Example: local Success plus remote Success emits only the local value; local
                    // Failure plus remote Success emits the remote Success; a remote Failure is
                    // emitted whatever the local result was.
                    if (remoteResult is Result.Failure || value is Result.Failure) {
                        collector.emit(remoteResult)
                    }
                }
            }
        }
    }

    /**
     * Used when there is no local source: each remote result goes downstream unchanged and nothing
     * is stored.
     */
    private inner class MappingForwarder(
        private val collector: FlowCollector<Result<T>>
    ) : FlowCollector<Result<T>> {

        override suspend fun emit(value: Result<T>) {
            collector.emit(value)
        }
    }

    /**
     * Same rules as IndexedItemCollector, but for whole lists; a remote Success list is stored
     * with a MultipleItemsQuery.
     */
    private inner class AllIndexedItemCollector(
        private val collector: FlowCollector<Result<List<T>>>,
        private val queryParam: QueryParam
    ) : FlowCollector<Result<List<T>>> {

        private var index = 0

        override suspend fun emit(value: Result<List<T>>) {
            val i = index++
            if (i < 0) throw ArithmeticException("Index overflow has happened")
            if (value is Result.Success) {
                collector.emit(value)
            }
            // Only the first local emission fetches from the remote source; a success is stored locally
            if (i == 0) {
                remoteDataSource?.getAll(queryParam)?.awaitFirst()?.let { remoteResult ->
                    if (remoteResult is Result.Success) {
                        localDataSource!!.insert(
                            MultipleItemsQuery(remoteResult.value)
                        ).collectAll()
                    }
                    if (remoteResult is Result.Failure || value is Result.Failure) {
                        collector.emit(remoteResult)
                    }
                }
            }
        }
    }

    /**
     * List counterpart of MappingForwarder: forwards each remote list result unchanged.
     */
    private inner class AllMappingForwarder(
        private val collector: FlowCollector<Result<List<T>>>
    ) : FlowCollector<Result<List<T>>> {

        override suspend fun emit(value: Result<List<T>>) {
            collector.emit(value)
        }
    }
}
