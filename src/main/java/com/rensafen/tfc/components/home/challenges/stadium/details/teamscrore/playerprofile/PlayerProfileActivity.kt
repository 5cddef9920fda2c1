/*
 * Hosts a PlayerProfileFragment in PlayerProfileHostBase. Hilt injects a lazy provider, and
 * createFragment builds the fragment on its first call and returns the same instance after that.
 */
package com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.playerprofile2.PlayerProfileFragment
import app.playerprofile2.PlayerProfileHostBase

@AndroidEntryPoint
class PlayerProfileActivity: PlayerProfileHostBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<PlayerProfileFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
