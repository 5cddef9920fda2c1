package app.challenge.details

import android.os.Bundle
import androidx.fragment.app.z_2
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity
import ll.ActivityLauncher

class ChallengeDetailsNavigator : ChallengeResultListener {

    override fun onResult(activity: z_2, args: ChallengeArgs, isFromStadium: Boolean) {
        // The payload and stadium flag go under the full key strings the details activity reads;
        // changing either string breaks the handoff.
        ActivityLauncher.startActivity(activity, ChallengeDetailsActivity::class.java, extras = Bundle().apply {
            putParcelable(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_PAYLOAD",
                args
            )
            putBoolean(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_IS_FROM_STADIUM",
                isFromStadium
            )
        })
    }
}
