/*
 * Builds a strip of team logos from a challenge's matches and loads pages of players for either
 * the whole challenge or one tapped team. onTeamSelected toggles selectedTeamId and reloads, and
 * loadPage reads that value to choose between challenge and team query parameters, so the filter
 * must be updated before launchLoad runs.
 */
package app.teamselect

import app.lineup.selectplayer.BaseSelectPlayerPresenter
import app.lineup.selectplayer.SelectRequest
import app.lineup.selectplayer.competitions
import app.platform.ReadyCheck
import app.platform.Logger
import app.player.Player
import app.fragment.PlayerQueryParams
import app.repository.BaseRepository
import app.repository.QueryParam
import app.slot.SelectedSlot
import app.userchallenge.UserChallengeRepository as UserChallengeService
import kotlin.coroutines.CoroutineContext

/**
 * Presenter in charge of selecting [app.player.Player] based on which team they play in
 */
class SelectPlayerTeamPresenter(
    selectRequest: SelectRequest,
    private val playerRepository: BaseRepository<Player>,
    userChallengeService: UserChallengeService,
    connectivity: ReadyCheck,
    logger: Logger,
    computationCoroutineContext: CoroutineContext,
    mainCoroutineContext: CoroutineContext
) : BaseSelectPlayerPresenter<Player, TeamSelectPresenter, TeamSelectView>(
    selectRequest,
    userChallengeService,
    computationCoroutineContext,
    connectivity,
    logger,
    mainCoroutineContext
), TeamSelectPresenter {

    /**
     * Holds ALL_TEAMS when no team filter is active; any other value is a teamId sent in
     * TeamQueryParams.
     */
    private var selectedTeamId = ALL_TEAMS

    private var teams: ArrayList<TeamListItem> = ArrayList<TeamListItem>()

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()

        // Cleared first so repeated calls rebuild the list instead of appending to it.
        teams.clear()

        val hashMap = ArrayList<TeamListItem>()

        selectRequest.challenge.competitions.forEach { competition ->
            competition.matches.forEach { match ->
                if (!match.homeContestantHidden && !match.awayContestantHidden) {
                    // When both sides are shown, only the away logo gets extra spacing, which
                    // widens the gap after each match's pair.
                    hashMap.add(TeamListItem.Team(match.homeContestantId, match.homeContestantLogo, false))
                    hashMap.add(TeamListItem.Team(match.awayContestantId, match.awayContestantLogo, true))
                } else {
                    // Otherwise a single logo is added with extra spacing: the away team when only
                    // the home side is hidden, and the home team in every other case.
                    if (!match.awayContestantHidden && match.homeContestantHidden) {
                        hashMap.add(TeamListItem.Team(match.awayContestantId, match.awayContestantLogo, true))
                    } else {
                        hashMap.add(TeamListItem.Team(match.homeContestantId, match.homeContestantLogo, true))
                    }
                }
            }
        }

        // distinct() uses data-class equality, so a team listed with different spacing flags
        // (home-only in one match, paired in another) stays in the list twice.
        teams.addAll(hashMap.distinct())

        // A copy is passed so that clearing teams later does not change the list the view holds.
        view?.showTeams(ArrayList(teams))
    }

    override fun getPlayerId(t: Player): Long = t.id

    override fun getPlayerScore(t: Player): Double = t.tfcScore

    override fun onTeamSelected(position: Int, team: TeamListItem) {
        if (team is TeamListItem.Team) {
            // Tapping the already selected team removes the filter; items that are not Team leave
            // the filter unchanged but still trigger a reload.
            if (selectedTeamId == team.teamId) {
                selectedTeamId = ALL_TEAMS
                view?.clearTeams()
            } else {
                selectedTeamId = team.teamId
                view?.selectTeam(position)
            }
        }

        launchLoad(query)
    }

    /**
     * A null search query is sent as an empty string in both branches.
     */
    override fun loadPage(query: String?, page: Int) = if (selectedTeamId == ALL_TEAMS) {
        playerRepository.getAll(
            QueryParam.SingleItemQuery(
                page,
                getPageLimit(page),
                PlayerQueryParams.ChallengeQueryParams(
                    selectRequest.challenge.id,
                    SelectedSlot.fromKey(selectRequest.slotCode).name,
                    query ?: ""
                )
            )
        )
    } else {
        playerRepository.getAll(
            QueryParam.SingleItemQuery(
                page,
                getPageLimit(page),
                PlayerQueryParams.TeamQueryParams(
                    selectRequest.challenge.id,
                    selectedTeamId,
                    SelectedSlot.fromKey(selectRequest.slotCode).name,
                    query ?: ""
                )
            )
        )
    }

    companion object {
        const val ALL_TEAMS: Long = -2
    }
}
