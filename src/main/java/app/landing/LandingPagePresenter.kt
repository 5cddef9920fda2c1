/*
 * Runs the landing screen's sign-in: view callbacks supply a Google or Apple token, and
 * startSignIn runs one launched job that signs in, saves the user, reads the messaging
 * subscription state, subscribes to a topic with it, dismisses notifications and loads the
 * profile. Each step wraps a failure back into a flow, so any failure before the profile step
 * reaches the last step, which unsubscribes from topics, clears the notification token and signs
 * out. pendingSignInState is set by onLoginClicked or onResume, and the next onStart acts on it
 * once. The profile's consent flag picks the next screen.
 */
package app.landing

import app.auth.SignInProvider
import app.auth.UserSession
import app.auth2.AuthService
import app.error.BaseRepositoryPresenter
import app.fcm.FcmTopicClient
import app.fcm.TopicContract
import app.notification.NotificationSender
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class LandingPagePresenter(
    userSessionHelper: UserSession,
    googleSignInAccountHelper: SignInProvider,
    private val notificationHelper: NotificationSender,
    private val authService: AuthService,
    private val userService: UserApi,
    private val fcmTokenService: FcmTopicClient,
    private val fcmTopicService: TopicContract,
    private val cache: KeyValueStore,
    private val logger: Logger,
    private val dynamicLink: String,
    coroutineContextService: CoroutineContext,
    connectivity: ReadyCheck,
) : BaseRepositoryPresenter<LandingPresenter, LandingView>(
    connectivity = connectivity,
    logger = logger,
    coroutineContext = coroutineContextService
), LandingPresenter {

    private val userSession = userSessionHelper
    private val googleSignIn = googleSignInAccountHelper

    /**
     * Holds the running sign-in pipeline so startSignIn can ignore a second token while it is
     * active.
     */
    private var signInJob: Job? = null
    /**
     * Only read by the guard in startSignIn: at 0 an active job blocks a new sign-in, and any
     * other value lets a new job replace this reference.
     */
    internal var signInAttempts = 0

    /**
     * true makes onStart use the Google id token, false makes it request Apple sign-in, and null
     * makes it do nothing. It starts as false, so an onStart before any other callback takes the
     * Apple path.
     */
    private var pendingSignInState: Boolean? = false

    override fun onLoginClicked() {
        view?.requestNotificationPermission()
        pendingSignInState = false
    }

    /**
     * A token failure is only logged; no sign-in starts and the loading state is left unchanged.
     */
    override fun onConsentChanged(googleTokenResult: Result<String>) {
        if (googleTokenResult is Result.Success) {
            startSignIn(
                token = googleTokenResult.value,
                isGoogle = true
            )
        } else {
            googleTokenResult as Result.Failure
            logger.logError()
        }
    }

    override fun onStart() {
        when (pendingSignInState) {
            true -> {
                // Tries the current Google id token first; on failure it falls back to the
                // interactive Google sign-in.
                val idTokenResult = googleSignIn.getIdToken()
                if (idTokenResult is Result.Success) {
                    val token = idTokenResult.value
                    startSignIn(token, isGoogle = true)
                } else {
                    idTokenResult as Result.Failure
                    logger.logError()
                    view?.signInWithGoogle()
                }
            }

            false -> {
                // Loading is turned off again in onAppleTokenReceived when no token arrives.
                view?.setLoading(true)
                view?.requestSignInWithApple()
            }

            null -> {
                // We shouldn't implement anything here.
            }
        }

        // Resetting to null makes each set value act once: a second onStart does nothing until
        // onLoginClicked or onResume sets the state again.
        pendingSignInState = null
    }

    override fun onEnterAnimationEnd() {
        launch {
            clearAuth()
        }
    }

    override fun onVideoEnded() {
        view?.showLoginTeaser()
        // With the key gone, the next onBackPressed shows the preloading video instead of the
        // teaser.
        cache.remove("com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO")
    }

    override fun onResume() {
        view?.requestNotificationPermission()
        pendingSignInState = true
    }

    override fun onPause() {
        view?.openTerms()
    }

    override fun onBackPressed() {
        when (cache.hasKey("com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO")) {
            true -> view?.showLoginTeaser()
            false -> view?.showPreloadingVideo()
        }
    }

    override fun onAppleTokenReceived(token: String?) {
        when (token) {
            // A null token means Apple sign-in gave nothing, so loading stops and an unknown error
            // event is sent.
            null -> {
                view?.setLoading(false)
                view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
            }

            else -> startSignIn(token, isGoogle = false)
        }
    }

    private fun startSignIn(token: String, isGoogle: Boolean) {
        // Example: with signInAttempts 0, a second token arriving while the first job is still
        // active returns here; once that job has finished, a new job starts.
        if (signInAttempts == 0 && signInJob?.isActive == true) {
            return
        }

        signInJob = launch {
            // The stored user is cleared first, so a failed attempt never leaves an earlier user
            // in the session.
            userSession.clearUser()

            collectFor(
                fetch = {
                    when (isGoogle) {
                        true -> authService.signInWithGoogle(token)
                        false -> authService.signInWithApple(token)
                    }.then { result ->
                        if (result is Result.Success) {
                            userSession.saveUser(result.value)
                            result.value.toString()
                            logger.logFinish()

                            // The success value of this flow is the token that the next step turns
                            // into the topic request.
                            fcmTokenService.subscriptionState()
                        } else {
                            val errorResult = (result as Result.Failure)

                            // The failure is re-emitted unchanged so the later steps pass it on to
                            // the cleanup branch.
                            flowOf(Result.Failure(errorResult.error))
                        }
                    }.then { result ->
                        if (result is Result.Success) {
                            result.value.toString()
                            logger.logFinish()
                            fcmTopicService.subscribe(
                                TopicContract.createRequest(result.value)
                            )
                        } else {
                            val errorResult = (result as Result.Failure)

                            flowOf(Result.Failure(errorResult.error))
                        }
                    }.then {
                        if (it is Result.Success) {
                            it.value.toString()
                            logger.logFinish()

                            notificationHelper.dismissAll()
                            userService.getUserProfile()
                        } else {
                            // Unsubscribing runs before forceLogout because it returns early when
                            // no user is stored. If sign-in itself failed, the user was cleared at
                            // the start, so the unsubscribe step is skipped.
                            forceUnSubFromAllTopics()
                            forceClearNotificationToken()
                            forceLogout()

                            val errorResult = (it as Result.Failure)

                            flowOf(Result.Failure(errorResult.error))
                        }
                    }
                },
                onValue = { user ->
                    cache.setExpiry(user.id)

                    when {
                        // With email consent, home opens, followed by the redeem screen when the
                        // dynamic link decodes to a code.
                        user.isEmailConsent -> {
                            view?.openHome()

                            dynamicLink.decode()?.let { redemptionCode ->
                                view?.openRedeemCode(redemptionCode)
                            }

                            view?.finish()
                        }

                        else -> {
                            // A blank dynamic link is passed as null, so the consent screen gets
                            // either a usable link or none.
                            val link = when {
                                dynamicLink.isBlank() -> null
                                else -> dynamicLink
                            }

                            view?.openEmailConsent(link)
                            view?.finish()
                        }
                    }

                    view?.finish()
                },
            )
        }
    }

    internal suspend fun forceLogout() {
        // A sign-out failure is only logged; the session is cleared either way.
        val revokeResult = googleSignIn.signOut()
        if (revokeResult is Result.Success) {
            logger.logFinish()
        } else {
            revokeResult as Result.Failure
            logger.logError()
        }

        userSession.clearUser()
    }

    /**
     * Returns without error when no user is stored or the subscription state is not a success;
     * only the first emission of each flow is read.
     */
    internal suspend fun forceUnSubFromAllTopics() {
        if (!userSession.hasUser()) {
            return
        }

        val subscriptionState = fcmTokenService.subscriptionState().firstOrNull()
        if (subscriptionState !is Result.Success) {
            return
        }

        val subscribeResult = fcmTopicService.unsubscribe(
            TopicContract.createRequest(
                token = subscriptionState.value
            )
        )
            .firstOrNull()

        if (subscribeResult is Result.Success) {
            logger.logFinish()
        } else {
            // The cast is nullable because firstOrNull gives null for an empty flow, and null
            // falls into this error branch.
            subscribeResult as Result.Failure?
            logger.logError()
        }
    }

    internal suspend fun forceClearNotificationToken() {
        // Only the first emission is read, and a failure is logged rather than thrown, so the
        // cleanup chain keeps going.
        val syncFcmTokenResult = fcmTokenService
            .unsubscriptionState()
            .firstOrNull()

        if (syncFcmTokenResult is Result.Success) {
            logger.logFinish()
        } else {
            syncFcmTokenResult as Result.Failure
            logger.logError()
        }
    }
}
