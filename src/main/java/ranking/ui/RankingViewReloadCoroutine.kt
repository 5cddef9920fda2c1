package ranking.ui

import e0.n1_2

/**
 * Same repository call as the initial load, used after a period change.
 */
internal suspend fun reloadRankingView(repository: n1_2) {
    repository.i()
}
