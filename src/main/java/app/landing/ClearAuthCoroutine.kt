/*
 * Marks a sign-in attempt as running, makes the three forced sign-out calls in order, then resets
 * the counter to zero.
 */
package app.landing

suspend fun LandingPagePresenter.clearAuth() {
    signInAttempts = 1
    forceUnSubFromAllTopics()
    forceClearNotificationToken()
    forceLogout()
    signInAttempts = 0
}
