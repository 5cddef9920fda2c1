/*
 * Presenter contract for sorting trivia: it handles the check-in tap and every row move.
 */
package app.trivia2

import app.error.PresenterContract

interface TriviaSortingPresenter : PresenterContract<TriviaSortingPresenter, TriviaSortingView> {
    fun onCheckInClicked()
    fun onItemDropped(fromPosition: Int, toPosition: Int)
}
