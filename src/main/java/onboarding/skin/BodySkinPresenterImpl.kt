/*
 * Turns the user's body pick into a single call on the attached view, passing true for the left
 * pick and false for the right.
 */
package onboarding.skin

import app.error.BasePresenter

class BodySkinPresenterImpl : BasePresenter<SkinPresenter, BodySkinView>(), SkinPresenter {
    /**
     * Either pick opens the skin step from the picked body; no-op when no view is attached.
     */
    override fun onLeftSkinSelected() {
        view?.openSkinScreen(true)
    }

    override fun onRightSkinSelected() {
        view?.openSkinScreen(false)
    }
}
