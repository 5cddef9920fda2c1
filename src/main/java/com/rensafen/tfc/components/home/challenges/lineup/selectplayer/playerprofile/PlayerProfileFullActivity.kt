/*
 * Shows a PlayerProfileFullFragment in an activity whose fields Hilt injects, and hands it over
 * through createFragment.
 */
package com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.playerprofile.HiltBaseActivity
import app.playerprofile.PlayerProfileFullFragment

@AndroidEntryPoint
class PlayerProfileFullActivity : HiltBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<PlayerProfileFullFragment>

    /**
     * Dagger Lazy caches the fragment after the first get().
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
