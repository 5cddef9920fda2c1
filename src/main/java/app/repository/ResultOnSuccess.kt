/*
 * Other results skip action; because the function is inline, action can suspend or return
 * non-locally.
 */
package app.repository

/** Runs [action] with the value of a Success and returns this result unchanged. */
inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    return this
}
