/*
 * A Throwable handler that ignores its argument, used as a cancellation callback.
 */
package app.platform

object NoOpErrorHandler : (Throwable?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") cause: Throwable?) {}
}
