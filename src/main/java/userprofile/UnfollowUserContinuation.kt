/*
 * Unfollows the user whose id the query carries and emits the outcome; an exception from the
 * request becomes an emitted failure instead of being rethrown.
 */
package userprofile

import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun unfollowUser(queryParam: QueryParam, collector: FlowCollector<Any>) {
    // This check sits outside the try, so a wrong query type still throws and is not emitted as a
    // failure.
    if (!(queryParam is QueryParam.LongValueQuery)) {
        throw UnsupportedOperationException("only QueryParam.ID are supported for now")
    }
    // Any failure of the request is emitted as a failure result
    val result = try {
        handleRequest {
            api.unfollowUser(queryParam.getId())
        }
    } catch (e: Exception) {
        collector.emit(Result.Failure(e))
        // Returning here stops the emit below from running a second time after a failure.
        return
    }
    collector.emit(result)
}
