/*
 * Hosts LeaderboardAllFragment in InjectableLeaderboardActivity. Hilt injects a lazy provider, and
 * createFragment builds the fragment on the first call and returns that same object on later
 * calls.
 */
package com.rensafen.tfc.components.home.leaderboard.all

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.leaderboard3.InjectableLeaderboardActivity
import app.leaderboard3.LeaderboardAllFragment

@AndroidEntryPoint
class LeaderboardAllActivity : InjectableLeaderboardActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<LeaderboardAllFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
