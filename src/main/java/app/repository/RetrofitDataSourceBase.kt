/*
 * Base for readable repositories that also act as a RetrofitRequestHandler by passing each request
 * block to the delegate given at construction. count and handleRequest are final, so subclasses
 * can replace getAll, get and update but not these two.
 */
package app.repository

import app.repository.QueryParam.PageQuery
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow

abstract class RetrofitDataSourceBase<T>(
    private val retrofitRequestHandlerDelegate: RetrofitRequestHandler
) : RetrofitRequestHandler, ReadableRepository<T> {

    final override fun count(queryParam: QueryParam): Flow<Result<Long>> {
        TODO("Not yet implemented")
    }

    override fun getAll(queryParam: QueryParam): Flow<Result<List<T>>> {
        TODO("Not yet implemented")
    }

    override fun get(queryParam: QueryParam): Flow<Result<T>> {
        TODO("Not yet implemented")
    }

    override fun update(queryParam: PageQuery?): Flow<Result<T>> {
        TODO("Not yet implemented")
    }

    /**
     * The delegate alone decides how the block's value or error becomes a Result; this class adds
     * no handling of its own.
     */
    final override suspend fun <R> handleRequest(block: suspend () -> R): Result<R> {
        return retrofitRequestHandlerDelegate.handleRequest(block)
    }
}
