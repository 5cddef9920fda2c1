/*
 * Reads the current challenge's match actions, honouring the filter flag, and wraps that read as a
 * task the sync invokes.
 */
package app.teamscore

import app.repository.QueryParam.SingleItemQuery
import app.matchaction.MatchActionRepository.MatchActionQuery.ChallengeMatchActionQuery as MatchRequest

/**
 * The page size is 50 when nothing is pending; otherwise it matches pendingItems, so 120 held
 * items request 120.
 */
internal suspend fun TeamScorePresenter.fetchMatchPage() =
  matchActionRepository.fetchMatches(
    SingleItemQuery(
      MatchRequest(
        challenge.id,
        isFilterActive,
      ),
      size = if (pendingItems.isEmpty()) 50 else pendingItems.size,
    ),
  )

/** The sync's read of the match actions loaded so far. */
internal class FetchMatchPageTask(private val context: TeamScorePresenter) {
  suspend operator fun invoke() = context.fetchMatchPage()
}
