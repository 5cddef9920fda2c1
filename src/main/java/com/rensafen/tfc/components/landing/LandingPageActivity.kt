/*
 * Hilt entry-point activity whose createFragment returns the LandingPageFragment from an injected
 * dagger.Lazy, built on the first get() and reused after that; its companion holds a
 * NO_REQUEST_CODE constant of zero.
 */
package com.rensafen.tfc.components.landing

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import app.landing.InjectableLandingActivity
import app.landing.LandingPageFragment

@AndroidEntryPoint
class LandingPageActivity : InjectableLandingActivity<Fragment>() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    @Inject
    lateinit var lazyFragment: Lazy<LandingPageFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
