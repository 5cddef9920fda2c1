package ranking.ui

import e0.n1_2

/**
 * Suspends on the list state's own call; launched from a coroutine scope after filter changes.
 */
internal suspend fun ListScrollCoroutine(listState: n1_2): Unit {
    listState.i()
}
