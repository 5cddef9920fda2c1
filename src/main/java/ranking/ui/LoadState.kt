/*
 * Two stateless singletons, so instances need no arguments and compare by identity.
 */
package ranking.ui

/**
 * The leaderboard type picked on the sort control: Idle stands for the score tab, Loaded for XP.
 */
sealed class LoadState {
    object Idle : LoadState()
    object Loaded : LoadState()
}
