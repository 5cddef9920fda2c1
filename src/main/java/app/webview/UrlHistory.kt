/*
 * Holds a single process-wide mutable list, exposed to Java as a static field and shared by every
 * caller.
 */
package app.webview

class UrlHistory {
    companion object {
        @JvmField
        val entries: ArrayList<Any> = ArrayList()
    }
}
