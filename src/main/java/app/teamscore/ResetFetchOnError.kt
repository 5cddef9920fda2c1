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

/** The completion handler of the user's-entry fetch: one that failed or was cancelled starts over. */
internal class ResetFetchOnError(private val context: TeamScorePresenter) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    if (e != null) context.resetFetchOnError(e)
  }
}
