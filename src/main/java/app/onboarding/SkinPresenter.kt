/*
 * Presenter contract for the skin screen, adding the continue action.
 */
package app.onboarding

import app.error.PresenterContract

interface SkinPresenter : PresenterContract<SkinPresenter, SkinView> {
    fun onContinue()
}
