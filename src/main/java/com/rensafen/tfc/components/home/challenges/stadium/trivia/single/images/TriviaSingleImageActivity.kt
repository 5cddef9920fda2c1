/*
 * Hosts the singleoption package's TriviaSingleOptionFragment in its Hilt base class.
 * createFragment reads the injected Dagger Lazy, which creates the fragment on first use and
 * reuses it afterwards.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.trivia.singleoption.HiltBaseFragment as TriviaSingleImageBaseActivity
import app.trivia.singleoption.TriviaSingleOptionFragment as TriviaSingleImageFragment

@AndroidEntryPoint
class TriviaSingleImageActivity : TriviaSingleImageBaseActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaSingleImageFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
