/*
 * Presenter for the settings screen: most actions forward straight to a view method or open a
 * fixed URL. User data is loaded by one cancellable job that requests the user settings and the
 * profile together, then caches the profile. `showMembership` and `onPlanClicked` read that cached
 * profile, so they do nothing until a fetch has delivered it. A data refresh cancels the running
 * job and only marks a refetch, which `onViewReady` carries out once.
 */
package app.settings

import app.error.BaseRepositoryPresenter
import app.notification.NotificationSender
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.UserApi
import app.user3.User
import app.user3.UserProfile
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsPresenter(
    private val userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext,
) :
    BaseRepositoryPresenter<SettingsPresenterActions, SettingsView>(
        connectivity,
        logger,
        coroutineContext
    ), SettingsPresenterActions {

    /**
     * Field-injected rather than passed to the constructor, so `clearNotifications` throws if
     * called before injection has set it.
     */
    @Inject
    lateinit var notificationHelper: NotificationSender

    /**
     * Null until the first successful fetch; written only inside `fetchUser`'s value callback.
     */
    private var userProfile: UserProfile? = null

    /**
     * Holds the current fetch, so a new fetch or a data refresh can cancel it.
     */
    private var fetchJob: Job? = null

    /**
     * Set by `onDataRefresh` and cleared here after one fetch, so several refreshes before the
     * view is ready still cause only one fetch.
     */
    private var needsRefetch = false

    override fun showMembership() {
        // Needs both a loaded profile and a non-null country; otherwise nothing is shown.
        userProfile?.country?.let { view?.showMembershipDetails(it) }
    }

    override fun onViewReady() {
        if (needsRefetch) {
            fetchUser()
            needsRefetch = false
        }
    }

    override fun onLogoutClicked() {
        view?.showLogoutDialog()
    }

    override fun onChangePasswordClicked() {
        view?.showChangePassword()
    }

    override fun openTerms() {
        view?.openUrl("https://pages.sample-app.example/Terms-Conditions")
    }

    override fun onLicensesClicked() {
        view?.showLicenses()
    }

    // The refetch is deferred until the view is ready again.
    override fun onDataRefresh() {
        needsRefetch = true
        fetchJob?.cancel()
    }

    override fun onPlanClicked() {
        userProfile?.let {
            // Only an explicit `true` leads to premium info; `false` or an unknown (null) age
            // leads to plan selection.
            if (it.overEighteen != true) view?.showPlanSelection() else view?.showPremiumInfo()
        }
    }

    override fun openHelpCenter() {
        view?.openUrl("https://help.sample-app.example/en/")
    }

    override fun openWebsite() {
        view?.openUrl("https://sample-app.example")
    }

    override fun reload() {
        fetchUser()
    }

    override fun openFaq() {
        view?.openUrl("https://www.notion.so/sample-workspace/FAQ")
    }

    override fun openCookiePolicy() {
        view?.openUrl("https://pages.sample-app.example/Cookie-Policy")
    }

    override fun onDeleteAccountClicked() {
        view?.showDeleteAccount()
    }

    override fun onEditProfileClicked() {
        view?.showEditProfile()
    }

    override fun onNotificationsClicked() {
        view?.showNotificationSettings()
    }

    override fun openPrivacyPolicy() {
        view?.openUrl("https://pages.sample-app.example/Privacy-Policy")
    }

    override fun clearNotifications() {
        notificationHelper.clearAll()
    }

    override fun onContactSupportClicked() {
        view?.showContactSupport()
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // A lost connection is ignored; only regaining it starts a new fetch.
        if (connected) fetchUser()
    }

    override fun onSubscriptionStateChanged(purchaseSuccessful: Boolean) {
        // A failed purchase leaves the screen unchanged.
        if (purchaseSuccessful) {
            view?.showPremiumInfo()
        }
    }

    private fun fetchUser() {
        // Cancelling first means only the newest request can overwrite `userProfile` and update
        // the view.
        fetchJob?.cancel()
        fetchJob = launch {
            // Both requests are started together; the value callback treats its data as the
            // settings user paired with the profile, caches the profile and passes both to the
            // view.
            biCollectFor(
                first = { userService.getUserSettings() },
                second = { userService.getUserProfile() },
                onValue = { data ->
                    val viewData = data as Pair<User, UserProfile>
                    userProfile = viewData.second
                    view?.showUserProfile(
                        viewData.first,
                        viewData.second.hexCode,
                        viewData.second.country,
                        viewData.second.flowPublicAddress
                    )
                },
            )
        }
    }

    override fun onManageSubscriptionClicked() {
        view?.showSubscriptionManagement()
    }

    override fun openImprint() {
        view?.openUrl("https://pages.sample-app.example/Imprint")
    }
}
