/*
 * Wraps one nullable query string; QueryEventBus starts from a null query.
 */
package app.event

data class QueryEvent(
    val query: String?
)
