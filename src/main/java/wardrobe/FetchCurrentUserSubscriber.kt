/*
 * Tells the presenter's logger that a user was fetched.
 */
package wardrobe

import app.user3.User

suspend fun WardrobePresenter.fetchCurrentUserSubscriber(user: User) {
    logger.onUserFetched()
}
