/*
 * Singleton function object whose invocation always returns false.
 */
package app.constants

object FalseSupplierTwo: () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
