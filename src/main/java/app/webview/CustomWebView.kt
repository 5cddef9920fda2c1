/*
 * Builds a WebView for a WebViewActivity with images, JavaScript and DOM storage enabled, and
 * installs its own page and chrome clients. Every override in those clients calls the default
 * implementation, so navigation, progress and title events behave as in a stock WebView.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.portto.fcl.webview.WebViewActivity

class CustomWebView(activity: WebViewActivity?) :
    WebView(activity!!) {

    init {
        var setting: WebSettings
        // The settings object is captured once into setting, so the later calls configure the same
        // WebSettings.
        settings.also { setting = it }.setLoadsImagesAutomatically(true)
        setting.setJavaScriptEnabled(true)
        webViewClient = PageClient()
        webChromeClient = ChromeClient()
        setting.setDomStorageEnabled(true)
        // setWebContentsDebuggingEnabled is static, so this turns off web contents debugging for
        // every WebView in the process, not just this one.
        setWebContentsDebuggingEnabled(false)
    }

    interface WebViewCallback {
        fun onStart()
        fun onFinish()
        fun onError()
    }

    // The callback is not used.
    fun setWebViewCallback(callback: WebViewCallback?) {
    }

    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (view.progress != newProgress) {
                return
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    inner class PageClient : WebViewClient() {
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
