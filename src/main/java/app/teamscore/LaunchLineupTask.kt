/*
 * Fetches the user's entry through fetchIfNeeded, then stores it in matchData and passes it to any
 * attached view.
 */
package app.teamscore

import kotlinx.coroutines.flow.asStateFlow

internal suspend fun TeamScorePresenter.launchLineup() =
  fetchIfNeeded(
    fetch = {
      return@fetchIfNeeded userChallengeService.fetchChallenge(challenge.id).asStateFlow()
    },
    apply = {
      matchData = it
      view?.onChallengeLoaded(challenge, it)
    },
  )
