package introvideo

import androidx.fragment.app.z_2
import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity
import ll.launchActivity

class ActivityIntroNavigator : IntroNavigator {

    override fun launch(activity: z_2) {
        // The host activity starts IntroVideoActivity; this navigator keeps no state.
        activity.launchActivity(IntroVideoActivity::class.java)
    }
}
