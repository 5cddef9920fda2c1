/*
 * Outcome wrapper: Success carries a value, Failure a Throwable, both module-internally
 * constructed.
 */
package app.repository

sealed class Result<out T> {

    class Success<T> internal constructor(val value: T) : Result<T>()

    class Failure internal constructor(val error: Throwable) : Result<Nothing>()
}
