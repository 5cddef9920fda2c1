/*
 * Receives the chosen country together with the activity that hosts the selection.
 */
package app.country

import androidx.fragment.app.FragmentActivity
import app.user3.Country

interface CountrySelectCallback {
    fun onCountrySelected(activity: FragmentActivity, country: Country)
}
