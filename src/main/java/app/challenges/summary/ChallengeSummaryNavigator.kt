package app.challenges.summary

import androidx.fragment.app.z_2

interface ChallengeSummaryNavigator {

    /**
     * Starts the summary screen carrying both ids; takes no stats or rewards.
     */
    fun openSummary(activity: z_2, challengeId: Long, userId: Long)
}
