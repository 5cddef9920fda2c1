/*
 * Hilt entry-point activity whose createFragment returns the CheckoutDoneFragment held by an
 * injected dagger.Lazy, which builds it on the first get() and returns that same instance
 * afterwards.
 */
package com.rensafen.tfc.components.home.shop.checkoutdone

import androidx.fragment.app.Fragment
import app.checkout.CheckoutDoneFragment
import app.checkout.HiltCheckoutActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as LazyProvider
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutDoneActivity : HiltCheckoutActivity<Fragment>() {
    @Inject
    lateinit var lazyFragment: LazyProvider<CheckoutDoneFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
