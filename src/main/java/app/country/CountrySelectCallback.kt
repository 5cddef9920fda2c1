package app.country

import androidx.fragment.app.z_2
import app.user3.Country

interface CountrySelectCallback {
    /**
     * Called with the host activity so the receiver can act on it after a choice.
     */
    fun onCountrySelected(activity: z_2, country: Country)
}
