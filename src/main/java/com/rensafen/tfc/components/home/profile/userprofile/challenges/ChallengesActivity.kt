/*
 * Hosts ChallengesFragment in ChallengesBaseActivity. createFragment reads the Hilt-injected Lazy,
 * so the field must be injected before that call or the lateinit read throws.
 */
package com.rensafen.tfc.components.home.profile.userprofile.challenges

import androidx.fragment.app.Fragment
import app.challenges.ChallengesBaseActivity
import app.challenges.ChallengesFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject

@AndroidEntryPoint
class ChallengesActivity : ChallengesBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<ChallengesFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }

}
