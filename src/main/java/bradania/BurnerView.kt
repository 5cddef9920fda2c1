package bradania

import app.error.MvpView
import talnotor.UpgradePayload

/**
 * View side of the burner screen; the presenter drives these calls.
 */
interface BurnerView : MvpView<BurnerView, BurnerPresenter> {

    //region MV(I)P actions / View emitted events.
    fun showUpgradeConfirmation(payload: UpgradePayload.WithData)
    //endregion

    //region MV(I)P State / View updates.
    fun setPriceLabel(isVisible: Boolean, isBurn: Boolean)

    /**
     * True leaves the info text fully opaque and false dims it, which reads inverted.
     */
    fun setInfoDimmed(isDimmed: Boolean)

    fun setBurnButtonEnabled(isEnabled: Boolean)

    fun close()
    //endregion
}
