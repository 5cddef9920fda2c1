package com.rensafen.tfc.components.home.shop.checkoutdone

import androidx.fragment.app.Fragment
import app.checkout.CheckoutDoneFragment
import app.checkout.HiltCheckoutActivity
import dagger.hilt.android.AndroidEntryPoint
import inject.LazyProvider
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutDoneActivity : HiltCheckoutActivity() {
    @Inject
    lateinit var lazyFragment: LazyProvider<CheckoutDoneFragment>

    /**
     * The fragment is built only when the base class asks for it, so injection has finished before
     * this provider is read.
     */
    override fun createFragment(): Fragment =
        lazyFragment.get()
}
