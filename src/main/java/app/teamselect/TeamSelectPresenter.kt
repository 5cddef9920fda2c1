package app.teamselect

import app.lineup.selectplayer.PlayerSelectionView
import app.player.Player

/**
 * Presenter handling [app.player.Player] select by team.
 */
interface TeamSelectPresenter : PlayerSelectionView<Player, TeamSelectPresenter, TeamSelectView> {

    /**
     * Called when given team has been selected for  [app.player.Player] select.
     *
     * @param position [Int] position of team logo selected
     * @param team     [TeamListItem] for which player should be shown
     */
    fun onTeamSelected(position: Int, team: TeamListItem)
}
