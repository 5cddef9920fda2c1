/*
 * The Hilt-injected page of followed players. It supplies the presenter and adapter that
 * BaseSelectPlayerFragment drives and injects them itself through its own component manager.
 */
package app.lineup.selectplayer

import android.content.Context
import app.error.BaseRecyclerViewAdapter
import app.lineup.PlayerCardAdapter
import app.player.Player
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * The select-player page of the players the user follows ("Favorites"), beside the pages of all
 * players, the starting eleven and the players with superpowers.
 */
class FavoritePlayersFragment :
    BaseSelectPlayerFragment<Player, FavoritePlayersView, FavoritePlayersPresenter>(), FavoritePlayersView,
    GeneratedComponentManager<Any> {

    @Inject
    override lateinit var presenter: FavoritePlayersPresenter

    @Inject
    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>

    /**
     * Returns the injected adapter. Reading it before onAttach throws, because itemsAdapter is
     * lateinit.
     */
    override val adapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>
        get() = itemsAdapter

    /**
     * Created on first use, which is the generatedComponent call in onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injected once, on first attach, by the fragment component, as the other pages' Hilt bases do. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is set before injecting, so a fragment attached again after detaching keeps its
        // first presenter and adapter.
        if (!injected) {
            injected = true
            (generatedComponent() as FavoritePlayersInjector).injectFragment(this)
        }
    }
}
