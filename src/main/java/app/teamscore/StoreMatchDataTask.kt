package app.teamscore

import app.challenge2.UserChallenge

internal fun TeamScorePresenter.storeMatchData(value: Pair<UserChallenge?, List<Any>>) {
  // Throws if the challenge is null; pending items stay unchanged then.
  matchData = value.first!!
  pendingItems.clear()
  pendingItems.addAll(value.second)
  initialized = true
  refreshView()
}

/** The sync's store of the user's entry and the match actions. */
internal class StoreMatchDataTask(private val context: TeamScorePresenter) {
  operator fun invoke(value: Pair<UserChallenge?, List<Any>>) = context.storeMatchData(value)
}
