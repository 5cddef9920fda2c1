/*
 * Drives the onboarding username screen: it checks each typed name after a short pause, tracks the
 * gender choice, and lets the user save (skip) or delete the account and leave (back). Three jobs
 * in the presenter's own coroutine scope keep these flows apart: usernameJob runs the lookup,
 * continueJob the save and loadJob the delete. The save and the delete each cancel the other when
 * they start. Detaching cancels the whole scope, so no job keeps updating the view afterwards.
 */
package app.onboarding.hilt

import app.error.BaseRepositoryPresenter
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import app.repository.QueryParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OnBoardingUsernamePresenter(
    val userService: UserApi,
    val dynamicLink: String,
    val cache: KeyValueStore,
    private val ctx: CoroutineContext,
    connectivity: ReadyCheck,
    val logger: Logger
) : UsernamePresenter,
    BaseRepositoryPresenter<UsernamePresenter, UsernameView>(
        connectivity, logger, ctx
    ) {

    private var usernameJob: Job? = null
    private var continueJob: Job? = null
    private var loadJob: Job? = null

    var username: String = ""
    var gender: String = "MALE"

    /**
     * Every call resets the view and cancels the pending lookup first, so only the last input
     * within 400 ms is checked. Example: "ab" leaves all controls off and returns, while "abc"
     * enables the button and is looked up after 400 ms with no further change.
     */
    override fun onUsernameChanged(username: String) {
        usernameJob?.cancel()
        view?.let {
            it.setLoading(false)
            it.setContinueEnabled(false)
            it.setButtonEnabled(false)
            it.setStatusVisible(false)
            it.setStatusIcon(false)
        }
        if (username.length < 3) return

        view?.setButtonEnabled(true)

        // Set only for names of three or more characters, so a shorter input keeps the previous
        // value.
        this.username = username
        usernameJob?.cancel()
        usernameJob = launch {
            // Debounce input before checking availability
            delay(400L)

            collectFor(
                fetch = { userService.getUserByEmail(this@OnBoardingUsernamePresenter.username) },
                onValue = { result ->
                    view?.let {
                        // The lookup result is used directly as the availability flag for both the
                        // icon and the continue button.
                        it.setStatusIcon(result)
                        it.setContinueEnabled(result)
                        it.setStatusVisible(true)
                    }
                },
                onError = { error ->
                    view?.let {
                        it.setStatusIcon(false)
                        it.setContinueEnabled(false)
                        it.setStatusVisible(true)
                        logger.logError()
                    }
                }
            )
        }
    }

    override fun onEnterAnimationEnd() {
        view?.let {
            it.setLoading(false)
            it.setContinueEnabled(false)
            it.setButtonEnabled(false)
            it.setStatusVisible(false)
            it.setStatusIcon(false)
        }
    }

    override fun setGenderChecked(checked: Boolean) {
        // Checked maps to "FEMALE"; unchecked, like the initial state, maps to "MALE".
        gender = if(checked) "FEMALE" else "MALE"
    }

    override fun onDetach() {
        super.onDetach()
        this.cancel()
    }

    override fun onSkipClicked() {
        continueJob?.cancel()
        view?.setContinueClickable(false)
        continueJob = launch {
           updateUsernameCoroutine()
        }
    }

    override fun onBackClicked() {
         // This is also true when loadJob is null, so the first tap starts a delete and taps
         // during a running one are ignored.
         if(loadJob?.isActive != true) {
            loadJob = launch { deleteUserCoroutine() }
        }
    }

    override fun onContinueClicked() {
        // Closes without saving; in this class the save runs only through onSkipClicked.
        view?.closeScreen()
    }

    private suspend fun deleteUserCoroutine() {
        // This runs inside loadJob itself, so it stops a running save (continueJob), as the save
        // stops a running delete.
        continueJob?.cancel()
        view?.setLoading(true)
        if (checkConnectivity()) {
            // The fetch waits 2 s before deleting, and the cache is cleared for each value the
            // delete emits, before onValue closes the screen.
            collectFor(
                fetch = {
                        delay(2000)
                        userService.deleteAccount(QueryParam.PageQuery(0, 3))
                            .onEach { cache.clear() }
                },
                onValue = {
                    continueJob?.cancel()
                    withContext(ctx) {
                        view?.closeScreen()
                    }
                },
                onError = {
                    logger.logError({ "oops" }, it)
                }
            )
        } else {
            withContext(ctx) {
                // loadJob is the job running this code, so cancelling it lets a later back tap
                // start a new attempt.
                loadJob?.cancel()
                view?.setLoading(false)
            }
        }
    }

    private suspend fun updateUsernameCoroutine() {
        loadJob?.cancel()
        view?.setLoading(true)
        updateUsername(this)
    }
}
