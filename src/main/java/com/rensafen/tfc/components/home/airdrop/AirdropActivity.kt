/*
 * Shows an AirdropFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.airdrop

import airdrop.AirdropFragment
import airdrop.InjectableActivity
import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AirdropActivity : InjectableActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<AirdropFragment>

    /**
     * The first get() builds the fragment, and later calls return that same instance.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
