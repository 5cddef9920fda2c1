/*
 * Gives GalvoNexBaseActivity a GalvoNexFragment built by Dagger, created lazily when
 * createFragment first runs rather than when Hilt injects this class.
 */
package com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.Lazy as a
import javax.inject.Inject
import galvonex.GalvoNexBaseActivity
import app.galvonex.GalvoNexFragment

@AndroidEntryPoint
class TriviaGalvoNexActivity : GalvoNexBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<GalvoNexFragment>

    override fun createFragment(): Fragment = lazyFragment.get()
}
