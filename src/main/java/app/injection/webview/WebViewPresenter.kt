/*
 * Presenter contract for the web view screen, adding nothing to PresenterContract.
 */
package app.injection.webview

import app.error.PresenterContract

interface WebViewPresenter : PresenterContract<WebViewPresenter, WebViewView>
