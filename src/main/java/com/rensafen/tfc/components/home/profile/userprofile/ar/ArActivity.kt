/*
 * Hosts ArFragment in ArActivityBase, supplying it from createFragment through an injected Dagger
 * Lazy so it is built only on first request.
 */
package com.rensafen.tfc.components.home.profile.userprofile.ar

import androidx.fragment.app.Fragment
import app.ar.ArActivityBase
import app.ar.ArFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject

@AndroidEntryPoint
class ArActivity : ArActivityBase() {

    @Inject
    lateinit var lazyFragment: a<ArFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
