/*
 * Shows the email consent screen by handing the inherited consent activity a Hilt-injected consent
 * fragment.
 */
package com.rensafen.tfc.components.onboarding.consent

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboardingconsent.BaseEmailConsentActivity
import onboarding.consent.EmailConsentFragment

@AndroidEntryPoint
class EmailConsentActivity : BaseEmailConsentActivity() {

    /**
     * Hilt fills this field during onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var lazyFragment: Lazy<EmailConsentFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
