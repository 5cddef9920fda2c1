/*
 * View contract for the skin screen, letting the presenter open the next screen.
 */
package app.onboarding

import app.error.MvpView

interface SkinView : MvpView<SkinView, SkinPresenter> {
    fun openNextScreen()
}
