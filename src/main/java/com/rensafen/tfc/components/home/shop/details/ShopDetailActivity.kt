/*
 * Hilt entry-point activity whose createFragment returns the ShopDetailsFragment from an injected
 * dagger.Lazy, built on the first get() and reused on later calls.
 */
package com.rensafen.tfc.components.home.shop.details

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as LazyProvider
import javax.inject.Inject
import shop.details.ShopDetailsFragment
import shop.details.ShopHiltBase

@AndroidEntryPoint
class ShopDetailActivity: ShopHiltBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: LazyProvider<ShopDetailsFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
