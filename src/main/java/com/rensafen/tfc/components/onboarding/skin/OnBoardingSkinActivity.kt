/*
 * Shows the skin onboarding screen by handing the inherited onboarding activity a Hilt-injected
 * skin fragment.
 */
package com.rensafen.tfc.components.onboarding.skin

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding.OnBoardingHiltActivity
import app.onboarding.SkinFragment

@AndroidEntryPoint
class OnBoardingSkinActivity : OnBoardingHiltActivity() {

    @Inject
    internal lateinit var lazyFragment: Lazy<SkinFragment>

    /**
     * The fragment is built on the first get(), and every later call returns that same instance.
     */
    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
