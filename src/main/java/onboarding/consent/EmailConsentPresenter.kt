/*
 * Keeps the two consent flags for the email consent screen and drives its view. Taps from the
 * fragment flip the flags or start repository calls, and results are pushed back through the
 * view's setters and navigation methods. Each request runs in its own Job, and that Job is checked
 * so a second tap is ignored while a request is still active.
 */
package onboarding.consent

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailConsentPresenter(
  private val userService: UserApi,
  private val dynamicLink: String,
  uiCoroutineContext: CoroutineContext,
  connectivity: ReadyCheck,
  logger: Logger
) : BaseRepositoryPresenter<EmailConsentPresenterContract, EmailConsentView>(
  connectivity,
  logger,
  uiCoroutineContext
), EmailConsentPresenterContract {

  /**
   * A null or finished job lets a new request start; an active one blocks it.
   */
  private var sentConsentJob: Job? = null
  private var deleteUserJob: Job? = null

  /**
   * emailChecked is flipped by onTermsToggled and gates Continue. termsChecked is flipped by
   * onEmailToggled and is what sentConsent sends.
   */
  private var emailChecked = false
  private var termsChecked = false

  override fun onViewReady() {
    // Both flags start false, so this first call shows the email switch as off.
    view?.setEmailCheck(termsChecked)
  }

  override fun onTermsClicked() {
    view?.openUrl(LANDING_PAGE_TERMS)
  }

  override fun onPrivacyClicked() {
    view?.openUrl(LANDING_PAGE_PRIVACY)
  }

  /**
   * Example: the first tap turns emailChecked from false to true, which shows the terms switch on
   * and enables Continue; a second tap reverses both.
   */
  override fun onTermsToggled() {
    emailChecked = !emailChecked
    view?.setTermsCheck(emailChecked)
    view?.setContinueEnabled(emailChecked)
  }

  override fun onEmailToggled() {
    termsChecked = !termsChecked
    view?.setEmailCheck(termsChecked)
  }

  override fun deleteUser() {
    // isActive != true is true for a null job as well as a completed one, so only a request that
    // is still running suppresses the new call.
    if ( deleteUserJob?.isActive != true ) {
      deleteUserJob = launch {
        collectFlow(
          userService.update(QueryParam.PageQuery(0,3))).collect {
            view?.openLandingPage()
        }
      }
    }
  }

  override fun sentConsent() {
    if ( sentConsentJob?.isActive != true ) {
      // Disabled before launching; invokeOnCompletion below re-enables it however the job ends,
      // whether it succeeds, fails or is cancelled.
      view?.setContinueEnabled(false)
      sentConsentJob = launch {
        collectFor({ userService.setMarketingConsent(termsChecked) }, onValue = {
          val usernameUri = when {
            // A blank link, such as "   ", becomes null, so the username screen receives either a
            // real link or nothing.
            dynamicLink.isBlank() -> null
            else -> dynamicLink
          }
          view?.navigateToUsername(usernameUri)
        })
      }
      sentConsentJob?.invokeOnCompletion {
        view?.setContinueEnabled(true)
      }
    }
  }

  companion object {
    private const val LANDING_PAGE_TERMS =
      "https://docs.example/Terms-Conditions"
    private const val LANDING_PAGE_PRIVACY =
      "https://docs.example/Privacy-Policy"
  }
}
