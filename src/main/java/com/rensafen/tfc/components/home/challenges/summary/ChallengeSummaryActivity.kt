/*
 * Hosts ChallengeSummaryFragment in its base class through createFragment, where Dagger builds it
 * lazily. It also declares extra keys naming a challenge id and a user id.
 */
package com.rensafen.tfc.components.home.challenges.summary

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy
import javax.inject.Inject
import app.challenges.summary.ChallengeSummaryActivityBase
import app.challenges.summary.ChallengeSummaryFragment

@AndroidEntryPoint
class ChallengeSummaryActivity: ChallengeSummaryActivityBase<Fragment>() {

    /**
     * Both keys carry the class's full name as a prefix, which keeps them distinct from other
     * extras keys.
     */
    companion object {
        const val EXTRA_KEY_CHALLENGE_ID = "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID"
        const val EXTRA_KEY_USER_ID = "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_USER_ID"
    }

    @Inject
    lateinit var lazyFragment: Lazy<ChallengeSummaryFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
