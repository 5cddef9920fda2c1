/*
 * Screen actions the presenter can ask for: switching between the two videos, starting sign-in
 * flows, asking for notification permission, and navigating away.
 */
package app.landing

import app.error.MvpView

interface LandingView : MvpView<LandingView, LandingPresenter> {


    fun showPreloadingVideo()
    fun finish()
    fun showLoginTeaser()
    fun signInWithGoogle()
    fun openHome()
    fun requestSignInWithApple()
    fun requestNotificationPermission()
    fun openTerms()
    fun openRedeemCode(urlString: String)
    fun openEmailConsent(token: String?)
}
