package com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import iq.a
import javax.inject.Inject
import singleimage.TriviaSingleImageBaseActivity
import singleimage.TriviaSingleImageFragment

@AndroidEntryPoint
class TriviaSingleImageActivity : TriviaSingleImageBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<TriviaSingleImageFragment>

    /**
     * Uses the injected field; calling this before Hilt has injected the activity throws
     * UninitializedPropertyAccessException for the lateinit property.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
