/*
 * Runs once, on a view's first global layout, to start the activity's postponed enter transition
 * and then call retryCallback. If the window has an enter transition, a FallbackTransitionTask is
 * posted on the main looper for 600 ms, and TransitionEndListener cancels it and calls onRetry
 * when the transition ends. If there is no enter transition, onRetry is called at once. The
 * listener then removes itself so it never fires again.
 */
package app.error

import android.os.Handler
import android.os.Looper
import android.transition.Transition
import android.view.View
import android.view.ViewTreeObserver
import app.handlers.FallbackTransitionTask

class PostponedTransitionListener(
    val presenter: ErrorPresenter<*, *>,
    val view: View,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        presenter.activity?.startPostponedEnterTransition()
        val transition = presenter.activity?.window?.enterTransition
        if (transition != null) {
            val handler =
                Handler(Looper.getMainLooper())
            // Fallback in case the transition does not end in time
            handler.postDelayed(
                FallbackTransitionTask(
                    1,
                    presenter
                ),
                600
            )
            transition.addListener(TransitionEndListener(handler, presenter))
        } else {
            presenter.retryCallback?.onRetry()
        }
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    class TransitionEndListener(
        val handler: Handler,
        val presenter: ErrorPresenter<*, *>,
    ) :
        Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            // This handler is created just for this transition, so clearing all of its messages
            // removes only the pending fallback task.
            handler.removeCallbacksAndMessages(null)
            presenter.retryCallback?.onRetry()
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    }
}
