/*
 * Base for data sources that also serve as a RemoteRequestHandlerAlt by passing each request block
 * to the handler given at construction; getAll and get stay open to override, while save and
 * handleRequest are final.
 */
package app.repository

import app.retrofit.RemoteRequestHandlerAlt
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

    final override fun save(queryParam: QueryParam.ValueQuery<*>): Flow<Unit> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the delegate's result for block as plain R, whereas RetrofitDataSourceBase returns a
     * Result.
     */
    final override suspend fun <R> handleRequest(block: suspend () -> R): R {
        return retrofitRequestHandler2Delegate.handleRequest(block)
    }
}
