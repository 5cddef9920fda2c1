/*
 * Presenter for the burn item list: sets the requirement, loads pages and handles clicks.
 */
package bradania

import app.error.PresenterContract

interface BradaNiaListPresenter : PresenterContract<BradaNiaListPresenter, BradaNiaListView> {

    fun setRequirement(requirement: BurnPayload)

    fun loadNextPage()

    fun onItemClicked(position: Int)
}
