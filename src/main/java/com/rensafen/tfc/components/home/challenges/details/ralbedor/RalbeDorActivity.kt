/*
 * Shows a RalbeDorFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.details.ralbedor

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ralbedor.RalbeDorActivityBase
import app.ralbedor.RalbeDorFragment

@AndroidEntryPoint
class RalbeDorActivity : RalbeDorActivityBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<RalbeDorFragment>

    /**
     * The fragment is built on the first get() only, and later calls return the same object.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
