/*
 * Shows an AirdropItemFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.airdrop.item

import airdrop.item.AirdropItemFragment
import airdrop.item.HiltFragmentBase
import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AirdropItemActivity : HiltFragmentBase<Fragment>() {

    /**
     * Held as Lazy so the fragment is only built when createFragment first calls get().
     */
    @Inject
    lateinit var lazyFragment: Lazy<AirdropItemFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
