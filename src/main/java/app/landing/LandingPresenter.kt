/*
 * Receives the landing view's events. The fragment's call sites show which event each method
 * carries; for example, onPause is called for the terms tap.
 */
package app.landing

import app.error.PresenterContract
import app.repository.Result

interface LandingPresenter : PresenterContract<LandingPresenter, LandingView> {
    fun onLoginClicked()
    fun onConsentChanged(
        result: Result<String>
    )
    fun onStart()
    fun onVideoEnded()
    fun onResume()
    fun onPause()
    fun onBackPressed()
    fun onAppleTokenReceived(accessToken: String?)
}
