/*
 * Opens EmailConsentActivity through ActivityLauncher and carries the optional dynamic link along
 * as a string extra.
 */
package onboarding.consent

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity

class EmailConsentNavigatorImpl : EmailConsentNavigator {
  override fun navigateToConsent(activity: FragmentActivity?, dynamicLink: String?) {
    // The elvis return exits without launching when activity is null. A null dynamicLink is still
    // stored under the key, so the receiver reads null.
    ActivityLauncher.openActivity(
      activity ?: return,
      EmailConsentActivity::class.java,
      extras = Bundle().apply {
        putString(
          "com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity.EXTRA_KEY_DYN_LINK",
          dynamicLink
        )
      }
    )
  }
}
