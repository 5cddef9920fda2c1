package ranking.ui

import e0.n1_2

/**
 * Suspends until the repository call completes; callers run it inside a launched coroutine.
 */
internal suspend fun loadRankingView(repository: n1_2) {
    repository.i()
}
