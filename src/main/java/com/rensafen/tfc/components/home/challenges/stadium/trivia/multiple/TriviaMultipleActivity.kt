/*
 * Hosts TriviaMultipleOptionFragment in TriviaActivityBase by returning it from createFragment. A
 * Hilt-injected lazy provider defers construction until that call and reuses the instance
 * afterwards.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import trivia.TriviaActivityBase
import trivia.TriviaMultipleOptionFragment

@AndroidEntryPoint
class TriviaMultipleActivity : TriviaActivityBase<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaMultipleOptionFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
