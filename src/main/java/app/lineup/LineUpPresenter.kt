package app.lineup

import app.error.PresenterContract

/**
 * Player clicks pass the list item id; a null slot means no slot was chosen.
 */
interface LineUpPresenter : PresenterContract<LineUpPresenter, LineUpView> {
    fun onAddClicked()
    fun onPlayerIdClicked(playerListItemId: Long)
    fun onRetryClicked()
    fun onSlotSelected(slot: String?)
    fun onFormationClicked()
    fun onTagClicked(slot: String)
}
