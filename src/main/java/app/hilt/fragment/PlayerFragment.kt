/*
 * Hilt-injected fragment that lists players and hands its base class the injected presenter and
 * adapter; both fields are lateinit, so reading them before injection throws.
 */
package app.hilt.fragment

import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.lineup.PlayerCardAdapter
import app.player.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment :
    HiltPresenterFragment<Player, PlayerView, PlayerPresenter>(), PlayerView {

    // Dependencies for Fragment
    @Inject
    override lateinit var presenter: PlayerPresenter
    @Inject
    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>

    /**
     * Each read returns the injected itemsAdapter.
     */
    override val adapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder> get() = itemsAdapter

}
