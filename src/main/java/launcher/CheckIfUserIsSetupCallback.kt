/*
 * Adapts the presenter's user service into a suspend function that returns the profile request as
 * a flow of results.
 */
package launcher

import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the signed-in user from the server, whose state tells whether the account is set up.
 */
class CheckIfUserIsSetupCallback(private val presenter: LauncherPresenter) : suspend () -> Flow<Result<User>> {

    override suspend fun invoke(): Flow<Result<User>> = presenter.userService.getUserProfile()
}
