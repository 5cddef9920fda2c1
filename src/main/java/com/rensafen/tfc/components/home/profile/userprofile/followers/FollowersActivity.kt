/*
 * Supplies FollowersFragment to FollowersBaseActivity through createFragment. It pulls the
 * fragment from an injected Dagger Lazy that creates it on first access and caches it.
 */
package com.rensafen.tfc.components.home.profile.userprofile.followers

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import followers.FollowersBaseActivity
import app.followers2.FollowersFragment
import dagger.Lazy as a
import javax.inject.Inject

@AndroidEntryPoint
class FollowersActivity : FollowersBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<FollowersFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
