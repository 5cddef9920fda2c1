/*
 * Lists the user actions the settings presenter handles, including taps on screen items, opening
 * external pages, reloading data, and reactions to connectivity and subscription changes.
 */
package app.settings

import app.error.PresenterContract

interface SettingsPresenterActions : PresenterContract<SettingsPresenterActions, SettingsView> {
    fun clearNotifications()

    fun onChangePasswordClicked()

    fun onContactSupportClicked()

    fun onDeleteAccountClicked()

    fun onEditProfileClicked()

    fun onLicensesClicked()

    fun onLogoutClicked()

    fun onNotificationsClicked()

    fun onPlanClicked()

    fun onConnectivityChanged(connected: Boolean)

    fun onSubscriptionStateChanged(purchaseSuccessful: Boolean)

    fun openCookiePolicy()

    fun openFaq()

    fun openHelpCenter()

    fun openPrivacyPolicy()

    fun openTerms()

    fun openWebsite()

    fun reload()

    fun showMembership()

    fun onManageSubscriptionClicked()


    fun openImprint()
}
