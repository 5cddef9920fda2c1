/*
 * Builds the ordered feed list for a team score screen and hands it to the mapper to publish. A
 * challenge header always comes first. When a user summary exists, a formation, optional score
 * stats, an events tab, a live or next-match item and the mapped previous actions follow. Without
 * a summary only the header is published.
 */
package app.teamscore

import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge
import app.stadium.details.FeedItem
import app.stadium.details.FeedItem.ChallengeHeader
import app.stadium.details.FeedItem.DataProcessingIndicator
import app.stadium.details.FeedItem.EventsTab
import app.stadium.details.FeedItem.Formation
import app.stadium.details.FeedItem.NextMatchCountdown
import app.stadium.details.FeedItem.TeamScoreStats
import app.match.StatusMapper

class TeamScoreProcessingCoroutine(
    private val matchActionData: Challenge,
    private val teamScoreSummary: UserChallenge?,
    private val mapper: TeamScoreUiItemMapper,
    private val showHeader: Boolean,
    private val previousItems: List<MatchAction>?
) {

    fun run() {
        val items = mutableListOf<FeedItem>(ChallengeHeader(matchActionData, teamScoreSummary))

        teamScoreSummary?.let {
            items.add(Formation(it))
            // Stats appear only when the total differs from the score, for example total 120
            // against score 100.
            if (it.totalScore != it.score) items.add(TeamScoreStats(it))
            items.add(EventsTab(showHeader))

            // all matches
            val allMatches = matchActionData.challengeCompetitions.flatMap { competition ->
                return@flatMap competition.matches
            }

            // find live event
            val liveMatch = allMatches
                .filter {
                    it.matchDate != null && StatusMapper.isLive(
                        it
                    )
                }
                .minByOrNull { it.matchDate!! }
            when {
                // A dated live match takes precedence over any countdown, and only its presence
                // matters because the indicator does not receive it.
                liveMatch != null -> items.add(DataProcessingIndicator(0))
                else -> {
                    // find next event in the future
                    val comingMatch = allMatches
                        .filter {
                            // The next match is the earliest-dated one that is neither finished
                            // nor live; if none qualifies, no countdown is added.
                            it.matchDate != null
                                    && !StatusMapper.isFinished(it)
                                    && !StatusMapper.isLive(
                                it
                            )
                        }
                        .minByOrNull { it.matchDate!! }
                    comingMatch?.let { items.add(NextMatchCountdown(it)) }
                }
            }

            // add the rest of the items
            previousItems?.apply {
                mapper.addMatchItems(this, items)
            }
        }

        mapper.publishItems(items)
    }
}
