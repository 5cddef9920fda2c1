/*
 * Lets the presenter fill the team logo strip and set or clear its single selected logo.
 */
package app.teamselect

import app.lineup.selectplayer.SelectionListView
import app.player.Player

/**
 * Interface implemented by [TeamSelectFragment].
 */
interface TeamSelectView : SelectionListView<Player, TeamSelectView, TeamSelectPresenter> {

    fun showTeams(teams: ArrayList<TeamListItem>)

    fun selectTeam(position: Int)

    fun clearTeams()
}
