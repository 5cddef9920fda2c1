/*
 * Completes a pending review request. On success it starts the review flow on the activity and
 * resumes the caller with true. On failure it logs through the requester's logger and resumes with
 * false.
 */
package app.platform

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CancellableContinuation

internal class ReviewFlowListener<ResultT>(
    private val completionSource: CancellableContinuation<Boolean>,
    private val reviewManager: ReviewManager,
    activity: FragmentActivity,
    private val requester: PlayReviewRequester,
) : OnCompleteListener<ResultT> {
    private val activity: Activity = activity

    override fun onComplete(task: Task<ResultT>) {
        // Once the coroutine is cancelled or resumed, nothing runs, so no flow launches for a
        // caller that has left.
        if (completionSource.isActive) {
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo
                // Play Core shows the review flow through its dialog wrapper activity, or
                // completes at once when no dialog is to be shown.
                reviewManager.launchReviewFlow(activity, reviewInfo)
            } else {
                requester.logger.logError()
            }
            // The launch is not awaited, so true means review info was obtained, not that a review
            // was shown.
            completionSource.resume(task.isSuccessful, null)
        }
    }
}
