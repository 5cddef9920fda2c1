package app.platform

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks Play for an in-app review and suspends until the request task completes.
 */
class PlayReviewRequester(
    val context: Context,
    val logger: Logger
) : SuspendFragmentFactory {

    override suspend fun requestReview(activity: FragmentActivity) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val _context = context.applicationContext ?: context
            val reviewManager = androidx.appcompat.widget.n_2(sl.f_2(_context))

            val reviewService = reviewManager.B as sl.f_2
            val playLogger = sl.f_2.c
            playLogger.d("requestInAppReview (%s)", reviewService.b)
            val requestReviewFlow: h1.v_2<ReviewInfo>
            // Without the Play Store service the task is failed at once with an error, and the
            // listener still resumes the caller with false.
            if (reviewService.a == null) {
                playLogger.b("Play Store app is either not installed or not the official version")
                val error = sl.a_2()
                requestReviewFlow = h1.v_2()
                synchronized(requestReviewFlow.b) {
                    check(!requestReviewFlow.a) { "Task is already complete" }
                    requestReviewFlow.a = true
                    requestReviewFlow.e = error
                }
                (requestReviewFlow.c as vl.j_2).b(requestReviewFlow)
            } else {
                val completionSource = vl.k_2<ReviewInfo>()
                reviewService.a.b(ql.l_2(reviewService, completionSource, completionSource), completionSource)
                requestReviewFlow = completionSource.a
            }
            requestReviewFlow.a(
                ReviewFlowListener(
                    continuation,
                    reviewManager,
                    activity,
                    this@PlayReviewRequester
                )
            )
        }
}
