package app.teamscore

/**
 * Fetches the challenge for the current challenge id each time it is called.
 */
internal suspend fun TeamScorePresenter.fetchMatchData() =
  userChallengeService.fetchChallenge(challenge.id)

/** The sync's read of the user's entry. */
internal class FetchMatchDataTask(private val context: TeamScorePresenter) {
  suspend operator fun invoke() = context.fetchMatchData()
}
