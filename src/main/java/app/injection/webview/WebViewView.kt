/*
 * View contract for the web view screen, which must load a given url.
 */
package app.injection.webview

import app.error.MvpView

interface WebViewView : MvpView<WebViewView, WebViewPresenter> {

    fun loadUrl2(url: String)
}
