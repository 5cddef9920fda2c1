package app.challenge.details

import androidx.fragment.app.z_2

/**
 * Implementations receive the arguments the screen was opened with and whether it should close.
 */
interface ChallengeResultListener {
    fun onResult(activity: z_2, args: ChallengeArgs, shouldExit: Boolean)
}
