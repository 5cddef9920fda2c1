/*
 * Shows a RankingUserFragment in an activity whose fields Hilt injects.
 */
package com.rensafen.tfc.components.home.challenges.stadium.details.rank.user

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ranking.HiltActivityBase
import app.ranking.RankingUserFragment

@AndroidEntryPoint
class RankingUserActivity : HiltActivityBase() {

    @Inject
    lateinit var lazyFragment: Lazy<RankingUserFragment>

    /**
     * The fragment is built on the first get() and reused afterwards.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
