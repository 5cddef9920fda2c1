/*
 * Exposes the leaderboard's Player card adapter and presenter to its base fragment; both are
 * lateinit and must be assigned before the base reads them.
 */
package app.leaderboard2

import app.error.BaseRecyclerViewAdapter
import app.lineup.PlayerCardAdapter
import app.player.Player

class LeaderboardFragment : MvpFragment() {
    /**
     * Returns itemsAdapter, so reading this before itemsAdapter is set throws
     * UninitializedPropertyAccessException.
     */
    override val adapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>
        get() = itemsAdapter

    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>
    override lateinit var presenter: LeaderboardContract

}
