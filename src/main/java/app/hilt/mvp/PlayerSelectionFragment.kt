/*
 * Hilt MVP fragment listing Player items. Both its presenter and its list adapter are injected,
 * and the adapter property hands the injected itemsAdapter to the base class.
 */
package app.hilt.mvp

import app.error.BaseRecyclerViewAdapter
import app.lineup.PlayerCardAdapter
import app.player.Player
import javax.inject.Inject

class PlayerSelectionFragment :
    HiltMvpFragment<Player, PlayerSelectionListView, PlayerSelectionPresenter>(), PlayerSelectionListView {
    @Inject
    override lateinit var presenter: PlayerSelectionPresenter

    @Inject
    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>

    override val adapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>
        get() = itemsAdapter
}
