package app.teamscore

import kotlinx.coroutines.launch

internal fun TeamScorePresenter.resetFetchOnError(e: Throwable) {
  // Refetch only when a challenge was loaded; the previous job is cancelled first.
  if (matchData != null) {
    inComingMatchJob?.cancel()
    inComingMatchJob = launch {
      return@launch fetchChallengeAndSubToUpdate()
    }
  }
}
