/*
 * Shows the intro video screen by handing the inherited base activity a Hilt-injected intro video
 * fragment.
 */
package com.rensafen.tfc.components.onboarding.introvideo

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import introvideo.IntroVideoBaseActivity
import introvideo.IntroVideoFragment
import javax.inject.Inject

@AndroidEntryPoint
class IntroVideoActivity : IntroVideoBaseActivity() {

    /**
     * Because this is a lateinit field, reading it before Hilt injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var lazyFragment: Lazy<IntroVideoFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
