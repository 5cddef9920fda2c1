package leaderboard2

import app.challenges.summary.ChallengeSummaryPresenterContract

/**
 * Binds the shared challenge summary contract to the leaderboard view type.
 */
interface LeaderboardPresenter : ChallengeSummaryPresenterContract<LeaderboardPresenter, LeaderboardView>
