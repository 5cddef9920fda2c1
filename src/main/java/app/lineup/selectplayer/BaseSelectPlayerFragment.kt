/*
 * Base fragment for pages that pick players into a lineup. It lays the list out as a two-column
 * grid and turns adapter callbacks into presenter calls. Presenter results become messages on the
 * global event bus, and query events from the query bus are forwarded to the presenter while the
 * view exists. The four lateinit fields must be assigned before they are first read, or access
 * throws. Subclasses supply the type parameters and the adapter, which showLineupLayout casts to
 * PlayerCardAdapter, so any other adapter type fails there with a ClassCastException.
 */
package app.lineup.selectplayer

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseSimpleListItemFragment
import app.error.GridSpacingDecoration
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.QueryEvent
import app.lineup.PlayerCardAdapter
import app.util.ActivityLauncher
import app.platform.RecyclerViewPagingHelper
import app.player.Player
import app.playerprofile2.PlayerProfileNavigator
import com.rensafen.tfc.R
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity
import kotlinx.coroutines.launch

abstract class BaseSelectPlayerFragment<T : Any, V : SelectionListView<T, V, P>, P : PlayerSelectionView<T, P, V>> :
    BaseSimpleListItemFragment<T, V, P>(), SelectionListView<T, V, P> {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var playerProfileNavigator: PlayerProfileNavigator

    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper


    lateinit var globalBroadcastEventBus: EventChannel<GlobalEvent>


    lateinit var queryEventBus: EventChannel<QueryEvent>
    override val emptyTextRes: Int get() {
        return R.string.text_no_players_match_this_filter
    }
    override val layoutRes: Int get() {
        return R.layout.fragment_select_player_list_item
    }
    /**
     * Hands the injected paging helper to the base list fragment, so recyclerViewPagingHelper must
     * be set before the base first reads this property.
     */
    override val scrollHelper: RecyclerViewPagingHelper get() {
        return recyclerViewPagingHelper
    }

    override fun configureRecyclerView(view: RecyclerView) {
        view.setHasFixedSize(true)
        // Two columns; the spacing decoration below is given the same count so its gaps match the
        // grid, and both numbers must change together.
        view.layoutManager = GridLayoutManager(
            view.context,
            2
        )
        val spacing = view.resources
            .getDimensionPixelSize(R.dimen.app_item_list_divider_small)
        view.addItemDecoration(
            GridSpacingDecoration(
                2,
                spacing
            )
        )
    }

    /**
     * Toggles only when the position is selected, so calling this on an unselected position does
     * nothing and repeated calls leave the same state.
     */
    override fun deselectPlayer(position: Int) {
        if (adapter.isSelected(position)) {
            adapter.toggleSelection(position)
        }
    }

    /**
     * Mirror of deselectPlayer: toggles only from unselected, so a second call for the same
     * position changes nothing.
     */
    override fun selectPlayer(position: Int) {
        if (!adapter.isSelected(position)) {
            adapter.toggleSelection(position)
        }
    }



    /**
     * Runs the base handling first, then maps three known codes to a user message emitted with the
     * flag true, as every error message in this class is; any other code gets only the base
     * handling.
     */
    override fun onError(errorCode: String) {
        super.onError(errorCode)
        when (errorCode) {
            "com.rensafen.tfc.utils.Constant.Lineup.Error.CODE_NO_INTERNET" -> {
                val msg = getString(R.string.text_select_player_position_full)
                globalBroadcastEventBus.tryEmit(GlobalEvent.PlayerSelectionEvent(msg, true))
            }
            "com.rensafen.tfc.utils.Constant.Error.Lineup.PLAYER_IS_ALREADY_LINEUP" -> {
                val msg = getString(R.string.text_select_player_already_lineup)
                globalBroadcastEventBus.tryEmit(GlobalEvent.PlayerSelectionEvent(msg, true))
            }
            "com.rensafen.tfc.utils.Constant.Error.Lineup.LINEUP_MAX_SCORE_REACH" -> {
                val msg = getString(R.string.text_select_player_team_cap_limit_reach)
                globalBroadcastEventBus.tryEmit(GlobalEvent.PlayerSelectionEvent(msg, true))
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        // Replaces the adapter's mediaSession with a handler whose h1 passes the item at the given
        // position to presenter.showPlayerAdded, and whose i1, after the base call, passes it to
        // presenter.showPlayerRemoved.
        adapter.mediaSession = object : b_2() {
            override fun h1(
                rva: RecyclerView.Adapter<*>,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                presenter.showPlayerAdded(adapter.getItem(position))
            }

            override fun i1(
                rva: RecyclerView.Adapter<*>,
                holder: RecyclerView.ViewHolder,
                v: View,
                position: Int
            ) {
                super.i1(rva, holder, v, position)
                presenter.showPlayerRemoved(adapter.getItem(position))
            }
        }
    }

    /**
     * The position fills the team-limit string's format argument, so 3 yields that message with 3
     * in it, and the result is emitted with the error flag true.
     */
    override fun notifySlotChanged(position: Int) {
        val errorMsg = getString(
            R.string.text_select_player_team_limit,
            position
        )
        globalBroadcastEventBus.tryEmit(
            GlobalEvent.PlayerSelectionEvent(errorMsg, true)
        )
    }

    /**
     * Acts only on Player items while the fragment has an activity: it opens
     * PlayerProfileFullActivity with the player's id as a long extra; otherwise nothing happens.
     */
    override fun hidePlayer(player: T) {
        if (player is Player) {
            val activity = getActivity()
            if (activity != null) {
                val bundle = bundleWithLong(
                    "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity.EXTRA_KEY_PLAYER_ID",
                    player.id
                )
                ActivityLauncher.launchActivity(
                    activity,
                    PlayerProfileFullActivity::class.java,
                    false,
                    bundle
                )
            }
        }
    }

    /**
     * Hands the current lineup state to the player card adapter.
     */

    override fun showLineupLayout(
        currentTotalScore: Double,
        maxScore: Double,
        currentSelectionCount: Int,
        maxSelectionCount: Int,
        alreadySelectedPlayerPositions: List<Int>,
        reachedLimitTeamIds: List<Int>
    ) {
        (adapter as PlayerCardAdapter).setSelectionLog(
            PlayerCardAdapter.PlayerScoreSelectionLog(
                currentTotalScore,
                maxScore,
                currentSelectionCount,
                maxSelectionCount,
                alreadySelectedPlayerPositions,
                reachedLimitTeamIds
            )
        )
    }


    /**
     * Emits the added message with the player's first name, or an empty name when the item is not
     * a Player, with the flag false unlike the error messages.
     */
    override fun showSelectedPlayer(player: T) {
        val name = (player as? Player)?.firstName ?: ""
        val msg = getString(R.string.text_select_player_successfully_added, name)
        globalBroadcastEventBus.tryEmit(GlobalEvent.PlayerSelectionEvent(msg, false))
    }

    // No presenter of these pages shows a single item.
    override fun showItem(item: T) {}

    /**
     * Builds the removed message the same way as showSelectedPlayer, also with the flag false.
     */
    override fun showPlayer(player: T) {
        val name = (player as? Player)?.firstName ?: ""
        val msg = getString(R.string.text_select_player_successfully_removed, name)
        globalBroadcastEventBus.tryEmit(GlobalEvent.PlayerSelectionEvent(msg, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection starts each time the view lifecycle reaches CREATED and is cancelled when
        // it drops below that; each event's query string goes to presenter.onQuery.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                queryEventBus.getEvents().collect { presenter.onQuery(it.query) }
            }
        }
    }
}

/** A bundle holding one long under the key. */
private fun bundleWithLong(key: String, value: Long) = Bundle().apply { putLong(key, value) }
