/*
 * Maps any item, including null, to a null result.
 */
package ranking.ui

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
