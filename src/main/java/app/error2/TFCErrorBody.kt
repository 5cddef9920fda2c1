/*
 * Immutable holder for six error-body fields, with data-class equality and copy.
 */
package app.error2

data class TFCErrorBody(
    val type: String,
    val title: String,
    val status: Int,
    val detail: String,
    val path: String,
    val message: String,
)
