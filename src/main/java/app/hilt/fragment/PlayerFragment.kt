package app.hilt.fragment

import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.lineup.PlayerCardAdapter
import app.player.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment :
    HiltPresenterFragment() {

    // Dependencies for Fragment
    @Inject
    lateinit var presenter: PlayerPresenter
    @Inject
    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.ViewHolder>

    /**
     * These overrides hand the injected adapter and presenter to HiltPresenterFragment, which
     * reads them only through these getters.
     */
    override val listAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.ViewHolder> get() = itemsAdapter
    override val presenterContract: PresenterContract get() = presenter

}
