/*
 * Hilt entry-point activity whose createFragment hands back a PurchaseSuccessfulFragment taken
 * from an injected LazyProvider; the lateinit field throws UninitializedPropertyAccessException if
 * createFragment runs before Hilt injects it.
 */
package com.rensafen.tfc.components.home.shop.drop.purchasesuccessful

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import inject.LazyProvider
import javax.inject.Inject
import purchasesuccessful.InjectablePurchaseSuccessfulActivity
import purchasesuccessful.PurchaseSuccessfulFragment

@AndroidEntryPoint
class PurchaseSuccessfulActivity : InjectablePurchaseSuccessfulActivity() {

    @Inject
    lateinit var lazyFragment: LazyProvider<PurchaseSuccessfulFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
