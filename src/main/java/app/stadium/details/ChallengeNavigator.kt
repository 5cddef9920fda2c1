package app.stadium.details

import androidx.fragment.app.z_2

import app.prize.Challenge

interface ChallengeNavigator {
    /**
     * The challenge may be null; requestCode identifies the result when it returns.
     */
    fun navigateToChallenge(activity: z_2, requestCode: Int, challenge: Challenge?)
}
