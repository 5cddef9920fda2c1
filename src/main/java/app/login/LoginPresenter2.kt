/*
 * Runs Google login. It takes an ID token from the sign-in helper, or from the sign-in activity
 * result, and turns it into a session, a push-topic subscription and the user profile through one
 * chained flow. signInWithToken clears the saved user, disables the buttons and runs that chain in
 * a single job. On success it calls setExpiry with the user id, broadcasts an AuthEvent and
 * dismisses the view. On failure it re-enables the buttons and passes the error to handleError.
 * onEnterAnimationEnd launches LogoutCoroutine with this presenter.
 */
package app.login

import app.auth.SignInProvider
import app.auth.UserSession
import app.auth2.AuthService
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.fcm.FcmTopicClient
import app.fcm.TopicContract
import app.landing.then as withIfSuccess
import app.notification.NotificationSender
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import app.user2.UserApi
import app.user3.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal class LoginPresenter2 constructor(
        private val googleSignInAccountHelper: SignInProvider,
        private val authService: AuthService,
        private val userService: UserApi,
        private val userSessionHelper: UserSession,
        private val fcmTokenService: FcmTopicClient,
        private val fcmTopicService: TopicContract,
        private val broadcastEventBus: EventChannel<GlobalEvent>,
        private val notificationHelper: NotificationSender,
        private val cache: KeyValueStore,
        coroutineContext: CoroutineContext,
        connectivity: ReadyCheck,
        private val logger: Logger)
    : BaseRepositoryPresenter<LoginPresenter, LoginView>(connectivity, logger, coroutineContext), LoginPresenter {

    /**
     * Holds the running sign-in so that overlapping tokens start only one chain.
     */
    private var signInJob: Job? = null

    override fun onSignInRequested() {
        view?.onCancel()
    }

    override fun onLoginResult(result: Result<String>) {
        // A non-success result is only logged; the view is not updated, so the buttons keep their
        // current state.
        when (result) {
            is Result.Success -> signInWithToken(result.value)
            else -> logger.logError()
        }
    }

    override fun onEnterAnimationEnd() {
        launch { LogoutCoroutine(this@LoginPresenter2)() }
    }

    override fun onLoginClicked() {
        // A token the helper already holds is used directly. Otherwise the sign-in activity is
        // launched, and its token comes back through onLoginResult.
        when (val idTokenResult = googleSignInAccountHelper.getIdToken()) {
            is Result.Success -> signInWithToken(idTokenResult.value)
            else -> {
                logger.logError()
                view?.launchGoogleSignIn()
            }
        }
    }

    override fun onLogout() {
        view?.openTermsAndConditions()
    }

    private fun signInWithToken(token: String) {
        // A job that has completed or been cancelled no longer blocks, so a retry after a failure
        // starts a new chain.
        if (signInJob?.isActive == true) return

        signInJob = launch {
            // Clear user first
            userSessionHelper.clearUser()
            // The buttons stay disabled on success, because the view is then dismissed. Only
            // onError re-enables them.
            view?.setButtonsCheckable(false)

            // Each step runs only after the previous one succeeded; any failure clears the saved user
            val authEvent: suspend () -> Flow<Result<User>> = {
                authService.signInWithGoogle(token).withIfSuccess { authResult ->
                    when (authResult) {
                        is Result.Success -> { userSessionHelper.saveUser(authResult.value); logger.logFinish(); fcmTokenService.subscriptionState() }
                        else -> failSignIn((authResult as Result.Failure).error)
                    }
                }.withIfSuccess { subState ->
                    when (subState) {
                        is Result.Success -> { logger.logFinish(); fcmTopicService.subscribe(TopicContract.createRequest(subState.value)) }
                        else -> failSignIn((subState as Result.Failure).error)
                    }
                }.withIfSuccess { topicResult ->
                    when (topicResult) {
                        is Result.Success -> { logger.logFinish(); notificationHelper.dismissAll(); userService.getUserProfile() }
                        else -> failSignIn((topicResult as Result.Failure).error)
                    }
                }
            }

            // onResult runs only after sign-in, topic subscription and the user load have all
            // succeeded.
            collectFor(fetch = authEvent, onValue = { user: User ->
                cache.setExpiry(user.id)
                broadcastEventBus.tryEmit(GlobalEvent.AuthEvent(user))
                view?.dismiss()
            },
                    onError = { e: Throwable ->
                        view?.setButtonsCheckable(true)
                        handleError(e)
                    })
        }
    }

    // Clears the saved user and returns the error as a failed result flow
    private fun failSignIn(e: Throwable): Flow<Result<Nothing>> {
        // This stores null through saveUser, not clearUser, so a session saved by the first step
        // is dropped when a later step fails.
        userSessionHelper.saveUser(null)
        // The failure is returned as a flow so the next withIfSuccess step is skipped and the
        // error reaches collectFor's onError.
        return flowOf(Result.Failure(e))
    }

    /**
     * Only forwards the flag to the view, which changes the title text.
     */
    override fun setRegistration(isRegistration: Boolean) {
        view?.setRegistrationMode(isRegistration)
    }

    internal suspend fun doLogout() {
        // Loading is shown and the buttons are disabled around signOut. Both are restored
        // whichever result comes back.
        view?.setLoading(true)
        view?.setButtonsCheckable(false)
        when (googleSignInAccountHelper.signOut()) {
            is Result.Success -> logger.logFinish()
            is Result.Failure -> logger.logError()
        }
        view?.setButtonsCheckable(true)
        view?.setLoading(false)
        // The session is cleared even when signOut fails, and that failure is only logged.
        userSessionHelper.clearUser()
    }
}
