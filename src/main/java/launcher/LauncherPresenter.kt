/*
 * Runs the launcher's startup flow from the error code it receives. 401 clears the session and
 * opens the landing page; 406 shows an unsupported-app error, and then both 406 and other codes
 * run an update check. A failed check or a failed update start continues via continueAfterUpdate,
 * which closes the view on 406. Otherwise it picks a destination from the dynamic link and whether
 * a session user exists. All work runs in coroutines launched on the presenter and cancelled on
 * detach.
 */
package launcher

import app.auth.UserSession
import app.error.BaseRepositoryPresenter
import app.platform.AppUpdateHelper
import app.platform.DynamicLinkSource
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import app.user2.UserApi
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherPresenter(
  internal val userService: UserApi,
  private val appUpdateHelper: AppUpdateHelper,
  private val errorCode: Int,
  private val dynamicLinkHelper: DynamicLinkSource,
  private val logger: Logger,
  connectivity: ReadyCheck,
  coroutineContext: CoroutineContext,
  private val userSessionHelper: UserSession
) : BaseRepositoryPresenter<LauncherPresenterContract, LauncherView>(
  connectivity, logger, coroutineContext
), LauncherPresenterContract {

  /**
   * Latest retry coroutine; each click cancels it before launching another.
   */
  private var retryJob: Job? = null

  /**
   * Continues the launch flow only when the check fails or the update cannot start; after a
   * successful start nothing else runs here.
   */
  private suspend fun runUpdateCheck() {
    val appUpdateInfoResult = appUpdateHelper.checkForUpdate()
    when {
      appUpdateInfoResult is Result.Failure -> {
        logger.logFinish()
        continueAfterUpdate()
      }
      appUpdateInfoResult is Result.Success -> {
        logger.logFinish()
        view?.requestUpdate()
        val appUpdateResult = appUpdateHelper.startFlexibleUpdate(appUpdateInfoResult.value, immediate = true)
        if (appUpdateResult is Result.Failure) {
          logger.logFinish()
          continueAfterUpdate()
        }
      }
    }
  }

  private suspend fun continueAfterUpdate() {
    if (errorCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
      view?.close()
    } else {
      doCheckWhereToNavigate()
    }
  }

  private suspend fun doCheckWhereToNavigate() {
    val url = dynamicLinkHelper.getDynamicLink()
    // Without a session user, the dynamic link goes to the landing page and the launcher closes.
    if (!userSessionHelper.hasUser()) {
      view?.navigateToLandingPage(url)
      view?.close()
    } else {
      collectFor(
        CheckIfUserIsSetupCallback(this),
        ParsePendingDynamicLinkRequest(this, url),
        CheckIfUserIsSetupErrorCallback(this)
      )
    }
  }

  override fun onUpdateFailed() {
    logger.logFinish()
    launch {
      runUpdateCheck()
    }
  }

  override fun onViewReady() {
    launch {
      when (errorCode) {
        HttpURLConnection.HTTP_UNAUTHORIZED -> {
          // Waits 500 ms before clearing the session and leaving.
          delay(500)
          userSessionHelper.clearUser()
          view?.navigateToLandingPage(null)
          view?.close()
        }
        HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
          view?.showUnsupportedAppError()
          delay(3000)
          runUpdateCheck()
        }
        else -> {
          runUpdateCheck()
        }
      }
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Cancels this presenter's coroutine scope, stopping pending checks and retries.
    cancel()
  }

  override fun onRetryClicked() {
    retryJob?.cancel()
    retryJob = launch {
      doCheckWhereToNavigate()
    }
  }
}
