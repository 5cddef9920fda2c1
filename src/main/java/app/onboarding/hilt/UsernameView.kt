/*
 * Declares the calls a presenter makes into the username screen: toggling the continue button and
 * status icon, opening the landing, home, redeem and intro screens, or closing.
 */
package app.onboarding.hilt

import app.error.MvpView

interface UsernameView : MvpView<UsernameView, UsernamePresenter> {

    fun openLandingPage()

    fun setButtonEnabled(isEnabled: Boolean)

    fun setContinueEnabled(isContinued: Boolean)

    fun openRedeem(link: String)

    fun openHome()

    fun showIntroVideo()

    fun setContinueClickable(isEnabled: Boolean)

    fun closeScreen()

    fun setStatusIcon(isAvailable: Boolean)

    fun setStatusVisible(isAvailable: Boolean)
}
