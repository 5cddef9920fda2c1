/*
 * Hilt entry-point activity that returns an OrderSummaryFragment from an injected LazyProvider in
 * createFragment; the lateinit field throws UninitializedPropertyAccessException if read before
 * Hilt injects it.
 */
package com.rensafen.tfc.components.home.shop.drop.ordersummary

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import inject.LazyProvider
import javax.inject.Inject
import ordersummary.InjectableOrderSummaryActivity
import ordersummary.OrderSummaryFragment

@AndroidEntryPoint
class OrderSummaryActivity : InjectableOrderSummaryActivity() {

    @Inject lateinit var lazyFragment: LazyProvider<OrderSummaryFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
