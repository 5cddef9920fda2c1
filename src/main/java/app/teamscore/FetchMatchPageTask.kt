package app.teamscore

import app.repository.QueryParam.SingleItemQuery
import app.match.MatchRequest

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
