/*
 * Returns a TriviaSingleOptionFragment from createFragment for its trivia base class. Hilt injects
 * the lazy provider, so Dagger constructs the fragment at the first call.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.single

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.trivia.TriviaBaseFragment as TriviaSingleBaseActivity
import app.trivia.TriviaSingleOptionFragment

@AndroidEntryPoint
class TriviaSingleActivity : TriviaSingleBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaSingleOptionFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
