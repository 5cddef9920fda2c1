package bradania

import app.error.PresenterContract

/**
 * Presenter side of the burner screen, paired with BurnerView.
 */
interface BurnerPresenter : PresenterContract<BurnerPresenter, BurnerView> {

    //region MV(I)P View callbacks.
    fun onButtonClicked()

    /**
     * Used by BurnerFragment.onRetry to reload.
     */
    fun launchBurningProcess()
    //endregion
}
