/*
 * Hosts TriviaScaleFragment in TriviaScaleBaseActivity. createFragment pulls it from an injected
 * Dagger Lazy, which builds it once and hands back that instance on every later call.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.scale

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.trivia.scale.TriviaScaleBaseActivity
import app.trivia.scale.TriviaScaleFragment

@AndroidEntryPoint
class TriviaScaleActivity : TriviaScaleBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaScaleFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
