/*
 * Loads its fixed url into the attached view once the enter animation ends.
 */
package app.injection.webview

import app.error.BasePresenter

class WebViewPresenterImpl(private val url: String) : BasePresenter<WebViewPresenter, WebViewView>(), WebViewPresenter {

    override fun onEnterAnimationEnd() {
        view?.loadUrl2(url)
    }
}
