/*
 * Declares how a challenge is joined, with a static extension that fills in the usual defaults for
 * callers.
 */
package app.lineup

import androidx.fragment.app.FragmentActivity
import app.challenge2.UserChallenge
import app.prize.Challenge

interface JoinChallengeNavigator {

    object JoinChallengeNavigatorDefaults {
        @JvmStatic
        fun JoinChallengeNavigator.join(activity: FragmentActivity, challenge: Challenge?, userChallenge: UserChallenge?) {
            // Defaults: no slot is preselected and the tutorial is shown.
            join(activity, challenge, userChallenge, null, true)
        }
    }

    fun join(activity: FragmentActivity, challenge: Challenge?, userChallenge: UserChallenge?, slot: String?, showTutorial: Boolean)
}
