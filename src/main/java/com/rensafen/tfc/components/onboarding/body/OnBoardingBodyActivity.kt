/*
 * Shows the body onboarding screen by handing the inherited skin activity a Hilt-injected body
 * skin fragment.
 */
package com.rensafen.tfc.components.onboarding.body

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboardingbody.BaseSkinActivity
import onboarding.skin.BodySkinFragment

@AndroidEntryPoint
class OnBoardingBodyActivity : BaseSkinActivity() {
    /**
     * Dagger's Lazy builds the fragment on the first get() and returns that same instance
     * afterwards.
     */
    @Inject
    internal lateinit var lazyFragment: Lazy<BodySkinFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
