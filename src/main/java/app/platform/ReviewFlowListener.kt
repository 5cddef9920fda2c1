package app.platform

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges the review-info task to the suspended caller: it resumes the continuation once, with
 * whether the task succeeded.
 */
internal class ReviewFlowListener<ResultT>(
    private val completionSource: CancellableContinuation<Boolean>,
    private val reviewManager: androidx.appcompat.widget.n_2,
    activity: FragmentActivity,
    private val requester: PlayReviewRequester,
) : vl.a_2<ResultT> {
    private val activity: Activity = activity

    override fun c(task: h1.v_2<ResultT>) {
        // A cancelled or already resumed continuation must not be resumed again, so late task
        // callbacks are ignored.
        if (completionSource.isActive) {
            if (task.c()) {
                val reviewInfo = task.b() as ReviewInfo
                // When this flag is set no dialog is shown; a task that is already complete is
                // created and its listeners are notified at once.
                if (reviewInfo.b()) {
                    // Completes at once without showing the review flow
                    val completedTask = h1.v_2<Void>()
                    synchronized(completedTask.b) {
                        check(!completedTask.a) { "Task is already complete" }
                        completedTask.a = true
                        completedTask.d = null
                    }
                    (completedTask.c as vl.j_2).b(completedTask)
                } else {
                    // Launch the review flow through the Play Core dialog wrapper activity
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.a())
                    // Passes the current system UI flags so the wrapper activity keeps the same
                    // window look.
                    intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                    val resultCompletion = vl.k_2<Void>()
                    intent.putExtra("result_receiver", sl.d_2(reviewManager.G as Handler, resultCompletion))
                    activity.startActivity(intent)
                }
            } else {
                requester.logger.logError()
            }
            // Resumes with the task outcome, not with whether the review was shown; a failed task
            // gives false after logging.
            completionSource.resume(task.c(), null)
        }
    }
}
