/*
 * Hilt entry point that supplies UpgradeConfirmationActivityBase with an injected
 * UpgradeConfirmationFragment through createFragment.
 */
package com.rensafen.tfc.components.home.shop.talnotor

import androidx.fragment.app.Fragment
import talnotor.UpgradeConfirmationActivityBase
import talnotor.UpgradeConfirmationFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpgradeConfirmationActivity: UpgradeConfirmationActivityBase<Fragment>() {
    /**
     * Not created until the first get; later calls return that same fragment.
     */
    @Inject
    lateinit var lazyFragment: Lazy<UpgradeConfirmationFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
