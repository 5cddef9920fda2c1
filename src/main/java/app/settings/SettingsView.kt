/*
 * Lists what the settings presenter can ask its screen to do: open sub-screens and dialogs, open a
 * URL, and display the user's profile and membership details.
 */
package app.settings

import app.error.MvpView
import app.user3.Country
import app.user3.UserProfile

interface SettingsView : MvpView<SettingsView, SettingsPresenterActions> {
    fun showChangePassword()
    fun showContactSupport()
    fun showDeleteAccount()
    fun showEditProfile()
    fun showLicenses()
    fun showLogoutDialog()
    fun openUrl(url: String)
    fun showNotificationSettings()
    fun showPremiumInfo()
    fun showPlanSelection()

    /**
     * The hex code, country and wallet address may each be null.
     */
    fun showUserProfile(userProfile: UserProfile, hexCode: String?, country: Country?, flowWallet: String?)

    fun showMembershipDetails(country: Country)

    fun showSubscriptionManagement()
}
