/*
 * Gives KycHostBase its KycInformationFragment through createFragment, taken from a Hilt-injected
 * Dagger Lazy that defers building it until it is first requested.
 */
package com.rensafen.tfc.components.home.profile.kyc

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import app.injection.kyc.KycHostBase
import app.injection.kyc.KycInformationFragment

@AndroidEntryPoint
class KycActivity: KycHostBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<KycInformationFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
