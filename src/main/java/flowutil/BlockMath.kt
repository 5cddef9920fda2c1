/*
 * Helpers that unwrap Result values inside flows. flatMapLatest switches to a new inner flow for
 * each successful outer value and unwraps every inner result. Through getOrThrow, a Failure on
 * either side becomes an exception that ends the collection.
 */
package flowutil

import app.repository.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive as scopeIsActive

/** Flow and coroutine helpers of the drop list. */
object BlockMath {

    /** The scope's job is still active. */
    fun isActive(scope: CoroutineScope): Boolean = scope.scopeIsActive

    /**
     * For each value of [flow], switches to the flow [transform] makes of it, dropping the one
     * before; a failed result on either side is thrown to the collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> flatMapLatest(transform: suspend (T) -> Flow<Result<R>>, flow: Flow<Result<T>>): Flow<R> =
        flow.flatMapLatest { transform(it.getOrThrow()) }.map { it.getOrThrow() }

    /**
     * Success yields its value, while Failure rethrows its stored error, which cancels the
     * surrounding flow.
     */
    private fun <V> Result<V>.getOrThrow(): V = when (this) {
        is Result.Success -> value
        is Result.Failure -> throw error
    }
}
