/*
 * Forwards continue to the attached view; does nothing when none is attached.
 */
package app.onboarding

import app.error.BasePresenter

class SkinPresenterImpl : BasePresenter<SkinPresenter, SkinView>(), SkinPresenter {
    override fun onContinue() {
        view?.openNextScreen()
    }
}
