/*
 * Shows a FollowersFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import followers.FollowersActivityBase
import app.followers.FollowersFragment
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFollowersActivity : FollowersActivityBase() {

    /**
     * Hilt sets this field, but the fragment itself is built only on the first get().
     */
    @Inject
    lateinit var lazyFragment: Lazy<FollowersFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
