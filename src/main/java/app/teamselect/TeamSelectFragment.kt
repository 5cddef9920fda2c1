/*
 * Shows the player list alongside a horizontal strip of team logos and passes taps on that strip
 * to the presenter. The strip is found through the activity during configureRecyclerView, and its
 * click handler is installed in onFinish. The presenter then drives the strip through showTeams,
 * selectTeam and clearTeams, and onDestroy detaches its adapter.
 */
package app.teamselect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.lineup.PlayerCardAdapter
import app.player.Player
import com.rensafen.tfc.R

/**
 * Fragment displaying [Player]s
 */
class TeamSelectFragment : PresenterFragment<Player, TeamSelectView, TeamSelectPresenter>(), TeamSelectView {

    override lateinit var presenter: TeamSelectPresenter

    lateinit var itemsAdapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>

    lateinit var teamsAdapter: BaseRecyclerViewAdapter<TeamListItem, BaseViewHolder<TeamListItem>>

    private var recyclerView: RecyclerView? = null

    override val adapter: BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>
        get() = itemsAdapter

    override val layoutRes: Int = R.layout.fragment_select_player_team_list_items

    override fun configureRecyclerView(view: RecyclerView) {
        super.configureRecyclerView(view)

        // The logo strip is looked up on the activity, not on this fragment's view, and stays null
        // if there is no activity.
        recyclerView = activity?.findViewById<RecyclerView>(R.id.recycler_view_team_logo)?.also {
            it.adapter = teamsAdapter
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(TeamLogoItemDecoration())
        }
    }

    override fun onFinish() {
        super.onFinish()

        teamsAdapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun i1(
                adapter: RecyclerView.Adapter<*>,
                viewHolder: RecyclerView.ViewHolder,
                view: View,
                position: Int
            ) {
                super.i1(adapter, viewHolder, view, position)

                // The tapped position and the item at it are forwarded so the presenter can toggle
                // its team filter.
                presenter.onTeamSelected(position, teamsAdapter.getItem(position))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching the adapter and nulling the field drop the strip's references once the
        // fragment is destroyed.
        recyclerView?.setAdapter(null)
        recyclerView = null
    }

    override fun clearTeams() = teamsAdapter.clearSelection()

    override fun showTeams(teams: ArrayList<TeamListItem>) = teamsAdapter.submitList(teams)

    override fun selectTeam(position: Int) {
        if (!teamsAdapter.isSelected(position))
            teamsAdapter.selectSingle(position)
    }
}
