/*
 * Implements KycLauncher by passing the given activity and the KycActivity class to
 * ActivityLauncher.openActivity.
 */
package app.injection.kyc

import androidx.fragment.app.FragmentActivity as z_2
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.profile.kyc.KycActivity

class KycActivityLauncher : KycLauncher {

    override fun launch(
        activity: z_2
    ) {
        ActivityLauncher.openActivity(activity, KycActivity::class.java)
    }
}
