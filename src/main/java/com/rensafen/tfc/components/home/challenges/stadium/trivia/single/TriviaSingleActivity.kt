package com.rensafen.tfc.components.home.challenges.stadium.trivia.single

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import iq.a
import javax.inject.Inject
import triviasingle.TriviaSingleBaseActivity
import triviasingle.TriviaSingleOptionFragment

@AndroidEntryPoint
class TriviaSingleActivity : TriviaSingleBaseActivity() {

    @Inject
    lateinit var lazyFragment: a<TriviaSingleOptionFragment>

    /**
     * Reads the injected field, so this must run after Hilt injection or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    override fun createFragment(): Fragment = lazyFragment.get()
}
