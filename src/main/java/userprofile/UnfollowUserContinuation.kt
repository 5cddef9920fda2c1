package userprofile

import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun unfollowUser(queryParam: QueryParam, collector: FlowCollector<Any>) {
    // This check sits outside the try, so a wrong query type reaches the caller as an exception
    // rather than as Failure.
    if (!(queryParam is QueryParam.LongValueQuery)) {
        throw UnsupportedOperationException("only QueryParam.ID are supported for now")
    }
    // Any failure, also while emitting the success result, is emitted as a failure result
    try {
        handleRequest {
            api.unfollowUser(queryParam.getId())
        }
        collector.emit(Result.Success(Unit))
    } catch (e: Exception) {
        collector.emit(Result.Failure(e))
    }
}
