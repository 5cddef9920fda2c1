/*
 * Declares two callbacks, onAccept and onDismiss, for implementers to receive outcome events.
 */
package app.webview

interface WebViewListener {

    fun onAccept()

    fun onDismiss()
}
