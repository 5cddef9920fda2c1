package com.rensafen.tfc.components.home.challenges.summary

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import iq.a
import javax.inject.Inject
import app.challenges.summary.ChallengeSummaryActivityBase
import app.challenges.summary.ChallengeSummaryFragment

@AndroidEntryPoint
class ChallengeSummaryActivity: ChallengeSummaryActivityBase() {

    @Inject
    lateinit var lazyFragment: a<ChallengeSummaryFragment>

    /**
     * Depends on the injected field; if invoked before Hilt injects this activity, the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
