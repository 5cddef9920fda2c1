/*
 * Click span that passes the wrapped URLSpan's url to the callback; with a null callback, a click
 * does nothing.
 */
package app.ui

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickSpan(
    private val callback: ((String) -> Unit)?,
    private val urlSpan: URLSpan
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback?.invoke(urlSpan.url)
    }
}
