package app.platform

import androidx.fragment.app.FragmentActivity

interface SuspendFragmentFactory {
    /**
     * Suspends until the review request finishes; true when it succeeded.
     */
    suspend fun requestReview(activity: FragmentActivity): Boolean
}
