package app.leaderboard3

/**
 * Injected into the user profile screen; the screen calls none of its members.
 */
interface ProfileNavigator
