/*
 * Serves reads from a local store when one exists and falls back to the remote source otherwise.
 * After the first local emission, or when the local single read yields nothing, one remote fetch
 * is written back through the local save, which finishes before emission continues.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEmpty

abstract class BaseRepositoryV2<T> constructor(
    private val remoteDataSource: DataSource<T>?
) : Repository<T> {

    /**
     * Always null in this class, so each read takes the remote path, and its check holds only when
     * remoteDataSource is non-null.
     */
    private val localDataSource: DataSource<T>? = null

    override fun getAll(queryParam: QueryParam): Flow<List<T>> {
        check(localDataSource != null || remoteDataSource != null) {
            "localDataSource == null && remoteDataSource == null"
        }
        return flow {
            // The remote fallback after this block runs only when there is no local flow. An empty
            // local flow still takes this branch.
            localDataSource?.getAll(queryParam)?.let { flow ->
                var i = 0
                flow.collect {
                    // The counter limits the remote refresh to the first local emission of each
                    // collection. Later emissions, such as any the local save may cause, pass
                    // through without another fetch.
                    val isFirst = i++ == 0
                    emit(it)
                    if (isFirst) {
                        val remoteList = remoteDataSource
                            ?.getAll(queryParam)
                            ?.firstOrNull()

                        if (remoteList != null) {
                            localDataSource
                                .save(QueryParam.MultipleItemsQuery(remoteList))
                                .collect()
                        }
                    }
                }
            } ?: remoteDataSource
                ?.getAll(queryParam)
                ?.let { flow ->
                    flow.collect {
                        emit(it)
                    }
                }
        }
    }

    override fun get(queryParam: QueryParam): Flow<T> {
        check(localDataSource != null || remoteDataSource != null) {
            "localDataSource == null && remoteDataSource == null"
        }
        return flow {
            // Set once the local read proved empty. This skips the refresh after the first value,
            // because onEmpty has already filled the store from remote.
            var wasEmpty = false
            // flatMapLatest turns a null local value into an error, and catch turns any error into
            // completion. If this happens before anything is emitted, onEmpty runs. For example, a
            // stored null leads to one remote fetch, a save and a fresh local read.
            localDataSource?.get(queryParam)?.let { flow ->
                flow
                    .flatMapLatest { flowOf<T>(it ?: error("value for $queryParam is null")) }
                    .catch { emitAll(emptyFlow()) }
                    .onEmpty {
                        // Nothing stored locally yet: fill the local store from remote and read it again
                        val remoteValue = remoteDataSource?.get(queryParam)?.firstOrNull()
                        if (remoteValue != null) {
                            localDataSource.save(QueryParam.SingleItemQuery(item = remoteValue)).collect()
                        }
                        wasEmpty = true
                        @Suppress("UNCHECKED_CAST")
                        emitAll(localDataSource.get(queryParam) as Flow<T>)
                    }
                    .collectIndexed { index, value ->
                        emit(value)
                        // After the first cached value, refresh the local copy from remote
                        if (index == 0 && !wasEmpty) {
                            val remoteValue = remoteDataSource?.get(queryParam)?.firstOrNull()
                            if (remoteValue != null) {
                                localDataSource.save(QueryParam.SingleItemQuery(item = remoteValue)).collect()
                            }
                        }
                    }
            } ?: remoteDataSource?.get(queryParam)?.let { flow ->
                flow.collect {
                    @Suppress("UNCHECKED_CAST")
                    emit(it as T)
                }
            }
        }
    }

    override fun save(queryParam: QueryParam.ValueQuery<*>): Flow<Unit> {
        TODO("not implemented")
    }
}
