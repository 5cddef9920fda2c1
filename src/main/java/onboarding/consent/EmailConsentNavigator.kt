/*
 * Declares how other screens open the email consent step, passing an optional dynamic link.
 */
package onboarding.consent

import androidx.fragment.app.FragmentActivity

interface EmailConsentNavigator {
  fun navigateToConsent(activity: FragmentActivity?, dynamicLink: String?)
}
