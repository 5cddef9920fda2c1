/*
 * Supplies TriviaFitBattleFragment to its base class through createFragment. The fragment comes
 * from a Hilt-injected lazy provider, so Dagger builds it with its dependencies only when it is
 * first requested.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.trivia5.HiltTriviaFragment as TriviaFitBattleBaseActivity
import app.trivia5.TriviaFitBattleFragment
import dagger.Lazy as a
import javax.inject.Inject

@AndroidEntryPoint
class TriviaFitBattleActivity : TriviaFitBattleBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaFitBattleFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
