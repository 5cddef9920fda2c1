package app.teamscore

/**
 * Fetches the challenge for the current challenge id each time it is called.
 */
internal suspend fun TeamScorePresenter.fetchMatchData() =
  userChallengeService.fetchChallenge(challenge.id)
