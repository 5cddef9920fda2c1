/*
 * Calls the presenter's retry callback when kind is 1 and a callback is set; other kinds do
 * nothing.
 */
package app.handlers

import app.error.ErrorPresenter

/**
 * Posted by PostponedTransitionListener: runs the retry callback when the enter transition has not
 * ended in time.
 */
class FallbackTransitionTask(
    private val kind: Int,
    private val presenter: ErrorPresenter<*, *>,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> presenter.retryCallback?.onRetry()
        }
    }
}
