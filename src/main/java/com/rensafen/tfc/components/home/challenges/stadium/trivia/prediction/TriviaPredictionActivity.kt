package com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import iq.a
import javax.inject.Inject
import prediction.TriviaPredictionBaseActivity
import app.trivia6.TriviaPredictionFragment

@AndroidEntryPoint
class TriviaPredictionActivity : TriviaPredictionBaseActivity() {
    @Inject
    lateinit var lazyFragment: a<TriviaPredictionFragment>

    /**
     * Uses the injected field; if this runs before Hilt injects the activity, the lateinit read
     * throws UninitializedPropertyAccessException.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
