/*
 * Hilt entry-point activity whose createFragment returns an EldeLinFragment from an injected
 * LazyProvider; the field is lateinit, so reading it before injection throws
 * UninitializedPropertyAccessException.
 */
package com.rensafen.tfc.components.home.shop.coins

import androidx.fragment.app.Fragment
import app.braralor.EldeLinFragment
import app.braralor.InjectableEldeLinActivity
import dagger.hilt.android.AndroidEntryPoint
import inject.LazyProvider
import javax.inject.Inject

@AndroidEntryPoint
class EldeLinActivity : InjectableEldeLinActivity<Fragment>() {
    @Inject
    lateinit var lazyFragment: LazyProvider<EldeLinFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
