package app.home.presenter

import app.error.PresenterContract

/**
 * The presenter receives lifecycle and tab callbacks from HomeView.
 */
interface HomePresenter : PresenterContract<HomePresenter, HomeView> {

    fun onScreenResumed()

    /**
     * menuId is a bottom-menu item id, as reported by the view.
     */
    fun onTabSelected(menuId: Int)

    fun onScreenPaused()

    fun onAirdropClicked()

    fun onShopClicked()

    fun onProfileClicked()

    fun onBadgeStateRequested()
}
