/*
 * Single-method callback that, as a fun interface, accepts a lambda.
 */
package app.platform

fun interface ActionCallback {
    fun onAction()
}
