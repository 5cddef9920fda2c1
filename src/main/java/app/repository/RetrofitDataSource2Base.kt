package app.repository

import gc.RemoteRequestHandlerAlt
import kotlinx.coroutines.flow.Flow

abstract class RetrofitDataSource2Base<T>(
    private val retrofitRequestHandler2Delegate: RemoteRequestHandlerAlt
) : DataSource<T>, RemoteRequestHandlerAlt {

    override fun getAll(queryParam: QueryParam): Flow<List<T>> {
        TODO("Not yet implemented")
    }

    override fun get(queryParam: QueryParam): Flow<T?> {
        TODO("Not yet implemented")
    }

    final override fun save(query: ValueQuery<T>?): Flow<Result<T>> {
        TODO("Not yet implemented")
    }

    /**
     * Final delegation. Unlike the other base class, this returns R itself rather than a Result.
     */
    final override suspend fun <R : Any> request(block: suspend () -> R): R {
        return retrofitRequestHandler2Delegate.request(block)
    }
}
