/*
 * Plugs TriviaMultipleImagesFragment into HiltTriviaActivity. Hilt fills the lazy field during
 * injection, and createFragment must run after that, because reading the lateinit field earlier
 * throws.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import app.ui.trivia.HiltTriviaActivity
import app.ui.trivia.TriviaMultipleImagesFragment

@AndroidEntryPoint
class TriviaMultipleImageActivity : HiltTriviaActivity<Fragment>() {

    @Inject
    lateinit var lazyFragment: a<TriviaMultipleImagesFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
