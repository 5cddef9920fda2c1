/*
 * Deletes the account through the presenter's user service and opens the landing page on each
 * value the prepared flow emits.
 */
package app.onboarding.hilt

import app.repository.QueryParam as UserRequest

internal suspend fun deleteUser(presenter: OnBoardingUsernamePresenter) {
    presenter
        .prepareFlow(presenter.userService.deleteAccount(UserRequest.PageQuery(0,3)))
        .collect {
            presenter.view?.openLandingPage()
        }
}
