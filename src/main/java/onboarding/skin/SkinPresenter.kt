package onboarding.skin

/**
 * Presenter of the body onboarding step: the user picks the left-hand or the right-hand body skin.
 */
interface SkinPresenter {
    fun onLeftSkinSelected()
    fun onRightSkinSelected()
}
