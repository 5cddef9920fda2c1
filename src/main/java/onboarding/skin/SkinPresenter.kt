/*
 * Declares the two pick callbacks that the body step's view reports, implemented by
 * BodySkinPresenterImpl.
 */
package onboarding.skin

import app.error.PresenterContract

/**
 * Presenter of the body onboarding step: the user picks the left-hand or the right-hand body skin.
 */
interface SkinPresenter : PresenterContract<SkinPresenter, BodySkinView> {
    fun onLeftSkinSelected()
    fun onRightSkinSelected()
}
