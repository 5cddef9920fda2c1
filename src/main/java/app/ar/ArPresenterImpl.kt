/*
 * Drives the AR screen: after the enter animation it prompts for permissions, and when no result
 * is a denial it reveals the AR content and collects the user's profile, rendering the outfit it
 * returns. Fetch errors go to the base error handling and the view's error state, and a denial
 * shows the error directly.
 */
package app.ar

import app.error.BaseRepositoryPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.UserApi
import util.expectsTransition
import kotlin.coroutines.CoroutineContext

class ArPresenterImpl(
    private val userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<ArPresenter, ArView>(connectivity, logger, coroutineContext), ArPresenter {

    private var loadUserJob: Job? = null

    override fun onEnterAnimationEnd() {
        view?.showPermissionPrompt()
    }

    override fun onViewReady3() {
        view?.hidePlaceholder()
        view?.showArContent()
    }

    override fun onRequestPermissionResult(results: Map<String, Boolean>) {
        // An empty result map also counts as granted, because it holds no false value.
        if (!results.containsValue(false)) {
            // With the camera granted, the AR session starts and the placeholder fades.
            onViewReady3()
            // Cancelling the previous job keeps repeated grants from leaving two collectors
            // updating the view.
            loadUserJob?.cancel()
            loadUserJob = launch {
                collectFor(
                    fetch = { userService.getUserProfile() },
                    onValue = {
                        val outfit = it.outfit
                        if (outfit != null) {
                            // A profile without an outfit leaves the scene and the loading
                            // indicator as they are.
                            view?.resetScene()
                            view?.hideLoading()
                            view?.showScene(outfit, expectsTransition(it))
                        }
                    },
                    onError = {
                        handleError(it)
                        view?.showError()
                    },
                    refreshLoading = true
                )
            }
        } else {
            view?.showError()
        }
    }

    /** The camera button shares a screenshot of the AR scene. */
    override fun onCameraClicked() {
        view?.takeScreenshotAndOpenShareDialog()
    }
}
