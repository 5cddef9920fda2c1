package app.teamscore

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.StadiumDataSource
import app.stadium.details.StadiumDetailsView

interface TeamScoreView : StadiumDetailsView<TeamScoreView, TeamScorePresenter> {

    fun openInfographics()

    /**
     * Null arguments are allowed; includeUnderConstuction is passed through unchanged to the
     * mapper.
     */
    fun showFormation(challenge: Challenge?,live: UserChallenge?, infographics: ArrayList<MatchAction>?, includeUnderConstuction: Boolean)

    fun onLiveUserChallengeUpdate(userChallenge: UserChallenge)

    fun onLiveMatchActionPushed(matchAction: MatchAction)

    fun joinChallenge(challenge: Challenge?, userChallenge: UserChallenge)

    fun openPlayerProfile(challenge: Challenge?, squadPlayer: SquadPlayer)

    fun onMoreMatchActionLoaded(items: List<MatchAction>)

    interface UiItemMapper : StadiumDataSource {

        // Suspends, so the caller cancels an earlier call before starting a new one to keep stale
        // results out.
        suspend fun map(challenge: Challenge?,userChallenge: UserChallenge?, infographics: List<MatchAction>?, includeUnderConstuction: Boolean)

    }

}
