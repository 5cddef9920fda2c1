/*
 * Loads the user's profile for display and runs the account deletion request; on success it signs
 * out and closes the screen. deleteJob tracks the single in-flight deletion, so while it is
 * active, repeated clicks neither reopen the dialog nor launch a second request.
 */
package accountdelete

import app.auth.SignInProvider
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountDeletePresenterImpl(
    private val userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<AccountDeletePresenterContract, AccountDeleteView>(connectivity, logger, coroutineContext),
    AccountDeletePresenterContract {

    /**
     * Null until the first confirmation; after completion it stays set but is inactive, which
     * allows another attempt.
     */
    private var deleteJob : Job? = null

    /**
     * Must be assigned before a deletion succeeds, or the lateinit access throws.
     */
    lateinit var googleSignInAccountHelper: SignInProvider

    override fun onDeleteAccountClicked(){

        val job = deleteJob
        if(job == null || !job.isActive){
            view?.showDeleteDialog()
        }
    }

    override fun onEnterAnimationEnd() {
        launch {
            collectFor(
                fetch = { userService.getUserProfile() },
                onValue = { user -> view?.showUser(user) }
            )
        }
    }

    override fun onDeleteAccountConfirmed(){

        val job = deleteJob
        if(job == null || !job.isActive){
            // Storing the job before the coroutine body finishes lets the guard above reject a
            // second confirmation made mid-request.
            deleteJob = launch {
                        collectFor(
                            fetch = { userService.deleteAccount(QueryParam.PageQuery(0, 3)) },
                            onValue = { _ ->
                                googleSignInAccountHelper.signOut()
                                view?.finishScreen()
                            }
                        )
                }
        }

    }

    override fun onDeleteAccountCancelled(){

    }
}
