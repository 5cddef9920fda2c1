/*
 * Hilt entry point extending InjectableDialogFragment; createFragment yields the injected
 * WardrobeFragment, built lazily on first get.
 */
package com.rensafen.tfc.components.home.profile.wardrobe

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import wardrobe.InjectableDialogFragment
import wardrobe.WardrobeFragment
import javax.inject.Inject

@AndroidEntryPoint
class WardrobeActivity: InjectableDialogFragment() {

    /**
     * Every later get returns the same instance.
     */
    @Inject
    lateinit var lazyFragment : Lazy<WardrobeFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
