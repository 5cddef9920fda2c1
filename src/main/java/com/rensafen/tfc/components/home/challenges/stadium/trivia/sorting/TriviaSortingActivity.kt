/*
 * Supplies TriviaSortingFragment to HiltActivityBase through createFragment. Dagger creates the
 * fragment behind an injected Lazy, and only when that method first runs.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.trivia2.HiltActivityBase
import app.trivia2.TriviaSortingFragment

@AndroidEntryPoint
class TriviaSortingActivity : HiltActivityBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaSortingFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }

}
