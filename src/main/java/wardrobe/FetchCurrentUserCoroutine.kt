/*
 * Fetches the current user through userService and asks it to show loading.
 */
package wardrobe

import app.user3.User

suspend fun WardrobePresenter.fetchCurrentUserCoroutine(): User? =
    userService.fetchCurrentUser(showLoading = true)
