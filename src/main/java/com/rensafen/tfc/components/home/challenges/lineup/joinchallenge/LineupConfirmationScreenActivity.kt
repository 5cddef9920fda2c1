/*
 * Shows a JoinChallengeFragment2 in an activity whose fields Hilt injects, and passes it to the
 * base class through createFragment.
 */
package com.rensafen.tfc.components.home.challenges.lineup.joinchallenge

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.challenge.join.HiltBaseActivity
import app.challenge.join.JoinChallengeFragment2

@AndroidEntryPoint
class LineupConfirmationScreenActivity : HiltBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: Lazy<JoinChallengeFragment2>

    /**
     * Each call returns the one cached fragment instance.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
