/*
 * Starts the picker activity with an intent that CountrySelectContract builds around the current
 * country. startActivity is used, so no result is read back here.
 */
package app.country

import androidx.fragment.app.FragmentActivity
import app.user3.Country

/**
 * Opens the country picker on the given country (the settings screen's country row).
 */
class CountrySelectNavigator : CountrySelectCallback {
    override fun onCountrySelected(activity: FragmentActivity, country: Country) {
        activity.startActivity(CountrySelectContract().createIntent(activity, country))
    }
}
