/*
 * Declares what a presenter may ask of the team score screen: show the formation or feed, deliver
 * live pushes and extra pages, and open joining, a player profile or infographics. The default
 * showFormation copies pendingItems into a new ArrayList. It uses named arguments that only the
 * abstract overload declares, so it calls that overload rather than itself. The other defaults
 * send both challenge-related calls on to joinChallenge.
 */
package app.teamscore

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.StadiumDataSource
import app.stadium.details.StadiumDetailsView

interface TeamScoreView : StadiumDetailsView<TeamScoreView, TeamScorePresenter> {

    fun openInfographics()

    fun showFormation(challenge: Challenge?,live: UserChallenge?, infographics: ArrayList<MatchAction>?, includeUnderConstuction: Boolean)

    fun onLiveUserChallengeUpdate(userChallenge: UserChallenge)

    fun onLiveMatchActionPushed(matchAction: MatchAction)

    fun joinChallenge(challenge: Challenge?, userChallenge: UserChallenge)

    fun openPlayerProfile(challenge: Challenge?, squadPlayer: SquadPlayer)

    fun onMoreMatchActionLoaded(items: List<MatchAction>)

    /** The presenter's forms of the calls above. */
    fun showFormation(challenge: Challenge?, userChallenge: UserChallenge?, pendingItems: List<MatchAction>, isFilterActive: Boolean) =
        showFormation(challenge = challenge, live = userChallenge, infographics = ArrayList(pendingItems), includeUnderConstuction = isFilterActive)

    /** The user's entry is at hand: on to the line-up to edit the team. */
    fun updateChallengeView(challenge: Challenge?, userChallenge: UserChallenge) = joinChallenge(challenge, userChallenge)

    /**
     * A loaded challenge leads to joinChallenge, the same as updateChallengeView.
     */
    fun onChallengeLoaded(challenge: Challenge?, userChallenge: UserChallenge) = joinChallenge(challenge, userChallenge)

    /**
     * The fragment runs map inside launchWhenStarted and cancels the previous run whenever
     * showFormation is called again.
     */
    interface UiItemMapper : StadiumDataSource {

        suspend fun map(challenge: Challenge?,userChallenge: UserChallenge?, infographics: List<MatchAction>?, includeUnderConstuction: Boolean)

    }

}
