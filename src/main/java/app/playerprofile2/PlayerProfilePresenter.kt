/*
 * Requests the profile screen sends its presenter: expand, page, refresh.
 */
package app.playerprofile2

import app.error.PresenterContract

interface PlayerProfilePresenter :
  PresenterContract<PlayerProfilePresenter, PlayerProfileView> {
  fun setMatchExpanded(expanded: Boolean)
  fun loadNextPage()
  fun refresh()
}
