/*
 * Asks Play Core for review info and suspends until ReviewFlowListener resumes with whether that
 * request succeeded. The manager is built from the application context when one exists. The
 * activity goes only to the listener, which launches the flow.
 */
package app.platform

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine

class PlayReviewRequester(
    val context: Context,
    val logger: Logger
) : SuspendFragmentFactory {

    /**
     * With no cancellation handler set, the task still completes after a cancel, and the listener
     * then skips resuming.
     */
    override suspend fun requestReview(activity: FragmentActivity) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val _context = context.applicationContext ?: context
            val reviewManager = ReviewManagerFactory.create(_context)
            // Without the Play Store service the task fails, and the listener still resumes the
            // caller with false.
            val requestReviewFlow: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            requestReviewFlow.addOnCompleteListener(
                ReviewFlowListener(
                    continuation,
                    reviewManager,
                    activity,
                    this@PlayReviewRequester
                )
            )
        }
}
