/*
 * Provides TriviaPredictionFragment to its trivia base through createFragment. It is drawn from an
 * injected Dagger Lazy, so the fragment and its dependencies are built only on first request.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.trivia6.TriviaBaseFragment as TriviaPredictionBaseActivity
import app.trivia6.TriviaPredictionFragment

@AndroidEntryPoint
class TriviaPredictionActivity : TriviaPredictionBaseActivity<Fragment>() {
    @Inject
    lateinit var lazyFragment: a<TriviaPredictionFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
