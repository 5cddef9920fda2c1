/*
 * Supplies CountrySelectFragment to BaseCountrySelectActivity through createFragment. The injected
 * Dagger Lazy creates it once, so repeated calls hand back the same fragment instance.
 */
package com.rensafen.tfc.components.home.profile.kyc.countryselect

import androidx.fragment.app.Fragment
import app.country.BaseCountrySelectActivity
import app.country.CountrySelectFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject

@AndroidEntryPoint
class CountrySelectActivity : BaseCountrySelectActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<CountrySelectFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }

}
