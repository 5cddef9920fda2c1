/*
 * Shows the onboarding type screen by handing the inherited injectable activity a Hilt-injected
 * type fragment.
 */
package com.rensafen.tfc.components.onboarding.type

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding2.InjectableOnboardingActivity
import app.onboarding2.OnboardingTypeFragment

@AndroidEntryPoint
class OnBoardingTypeActivity : InjectableOnboardingActivity() {

    /**
     * Wrapping the fragment in Lazy defers building it until createFragment runs, after Hilt has
     * filled this field.
     */
    @Inject
    internal lateinit var lazyFragment: Lazy<OnboardingTypeFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }

}
