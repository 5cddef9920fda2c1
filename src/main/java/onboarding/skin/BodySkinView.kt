/*
 * Declares the one navigation call the view makes after the body pick.
 */
package onboarding.skin

import app.error.MvpView

/**
 * Screen side of the body step; the picked body goes on to the skin step.
 */
interface BodySkinView : MvpView<BodySkinView, SkinPresenter> {
    fun openSkinScreen(leftSkin: Boolean)
}
