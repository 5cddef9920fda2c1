/*
 * Hilt entry point that hands PresenterActivity a lazily injected PelroTixFragment whenever the
 * base calls createFragment.
 */
package com.rensafen.tfc.components.home.redeem.pelrotix

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.pelrotix.PresenterActivity
import app.pelrotix.PelroTixFragment
import javax.inject.Inject

@AndroidEntryPoint
class PelroTixActivity : PresenterActivity<Fragment>() {
    /**
     * Built on the first get and reused on later calls.
     */
    @Inject
    lateinit var lazyFragment : Lazy<PelroTixFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
