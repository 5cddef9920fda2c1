/*
 * Shows the username onboarding screen by handing the generic onboarding base a Hilt-injected
 * username fragment.
 */
package com.rensafen.tfc.components.onboarding.username

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding.hilt.OnboardingHiltBase
import app.onboarding.hilt.UsernameFragment

@AndroidEntryPoint
class OnBoardingUsernameActivity : OnboardingHiltBase<Fragment>() {

    @Inject
    internal lateinit var lazyFragment: dagger.Lazy<UsernameFragment>

    /**
     * Each call after the first returns the same fragment instance that the first get() created.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
