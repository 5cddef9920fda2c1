/*
 * Hilt entry point that gives InjectableRedeemActivity its content by returning the lazily
 * injected RedeemFragment from createFragment.
 */
package com.rensafen.tfc.components.home.redeem

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.redeem2.InjectableRedeemActivity
import app.redeem2.RedeemFragment
import javax.inject.Inject

@AndroidEntryPoint
class RedeemActivity : InjectableRedeemActivity<Fragment>() {

    /**
     * Repeated get calls return the one cached instance.
     */
    @Inject
    lateinit var lazyFragment : Lazy<RedeemFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
