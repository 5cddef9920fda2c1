/*
 * Hilt entry-point activity that returns a DropDetailsFragment from an injected LazyProvider in
 * createFragment; the lateinit field throws UninitializedPropertyAccessException if read before
 * Hilt injects it.
 */
package com.rensafen.tfc.components.home.shop.drop.dropdetails

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.drop.details.DropDetailsFragment
import dropdetails.InjectableDropDetailsActivity
import inject.LazyProvider
import javax.inject.Inject

@AndroidEntryPoint
class DropDetailsActivity : InjectableDropDetailsActivity() {

    @Inject
    lateinit var lazyFragment: LazyProvider<DropDetailsFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
