/*
 * Receives challenge arguments together with the hosting activity and an exit flag.
 */
package app.challenge.details

import androidx.fragment.app.FragmentActivity

interface ChallengeResultListener {
    fun onResult(activity: FragmentActivity, args: ChallengeArgs, shouldExit: Boolean)
}
