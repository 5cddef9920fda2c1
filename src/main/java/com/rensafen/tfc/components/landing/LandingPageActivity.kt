package com.rensafen.tfc.components.landing

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import inject.LazyProvider
import javax.inject.Inject
import app.landing.InjectableLandingActivity
import app.landing.LandingPageFragment

@AndroidEntryPoint
class LandingPageActivity : InjectableLandingActivity() {

    companion object {
        /**
         * A request code of zero is used where no particular result needs to be told apart.
         */
        const val NO_REQUEST_CODE = 0
    }

    @Inject
    lateinit var lazyFragment: LazyProvider<LandingPageFragment>

    override fun createFragment(): Fragment =
        lazyFragment.get()
}
