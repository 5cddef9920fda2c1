/*
 * Hosts a ChallengeDetailsFragment: Hilt injects a lazy provider, and createFragment gives that
 * fragment to the base class.
 */
package com.rensafen.tfc.components.home.challenges.details

import androidx.fragment.app.Fragment
import app.challenge.details.ChallengeDetailsFragment
import app.challenge.details.HiltBaseFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsActivity : HiltBaseFragment<Fragment>() {

    /**
     * Because this is lateinit, reading it before Hilt injects it throws.
     */
    @Inject
    lateinit var lazyFragment: Lazy<ChallengeDetailsFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
