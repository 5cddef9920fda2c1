/*
 * Implements the timer, progress, feedback and navigation parts of TriviaView on top of
 * ElasticDismissFragment, while subclasses supply the actual widgets and a ResultNavigator. The
 * presenter drives it. resetProgress puts the bar at full on a 0–10000 scale, each later
 * setProgress2 call animates toward a value on that scale, and setCriticalMode swaps the timer
 * colour and the bar drawable. Most overrides are final, so subclasses add question display and
 * time-up handling and may replace showAnswerResult.
 */
package app.trivia.launcher

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.error.ElasticDismissFragment
import app.error.PresenterContract
import app.trivia4.Question
import app.ui.animateProgressWithDuration
import app.ui.showSnackbar
import app.ui.fadeIn
import com.rensafen.tfc.R
import app.format.NumberFormatter

abstract class BaseTriviaScreen<V : TriviaView<V, P>, P : PresenterContract<P, V>> : ElasticDismissFragment<V, P>(), TriviaView<V, P> {

    abstract val progressBar: ProgressBar
    abstract val timerText: TextView
    abstract val feedbackView: ImageView
    abstract val resultIcon: ImageView?
    abstract fun getResultNavigator(): ResultNavigator

    /**
     * Length of each progress animation. resetProgress sets it back to 1000 ms, which matches the
     * presenter's one-second countdown tick.
     */
    private var animationDurationMs = 1000L

    final override fun showAnswerChecked() {
        // The snackbar hangs off the activity's content view. When the fragment has no activity,
        // nothing is shown.
        activity?.findViewById<View>(android.R.id.content)?.let { snackbarParentView ->
            showSnackbar(
                view = snackbarParentView,
                text = getString(R.string.text_answer_checked_in),
                icon = R.drawable.ic_check,
                background = R.drawable.bg_all_rounded_corner_ggs_40_radius_4,
                color = R.color.ggs_100
            )
        }
    }

    final override fun showRemainingSeconds(seconds: Int) {
        timerText.text = NumberFormatter.formatNumber(seconds)
    }

    /**
     * The presenter turns this on for the last five seconds. It recolours the timer and swaps the
     * bar drawable, and false restores both.
     */
    final override fun setCriticalMode(critical: Boolean) {
        val textColor = if (critical) {
            ContextCompat.getColor(requireContext(), R.color.sg_negative)
        } else {
            ContextCompat.getColor(timerText.context, R.color.ggs_0)
        }
        timerText.setTextColor(textColor)

        if (critical) {
            progressBar.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_trivia_progress_critical)
        } else {
            progressBar.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_trivia_progress)
        }
    }

    final override fun closeScreen() {
        activity?.finishAfterTransition()
    }

    /**
     * The 0–10000 scale lets the presenter pass i * 10000 / totalSeconds as an integer. Starting
     * at the maximum shows a full bar.
     */
    final override fun resetProgress() {
        progressBar.min = 0
        progressBar.max = 10000
        progressBar.progress = 10000

        animationDurationMs = 1000
    }

    final override fun showResults(results: List<Question>) {
        activity?.let {
            getResultNavigator().navigateToResults(it, results, true)
        }
    }

    final override fun setProgress2(progress: Int) {
        animateProgressWithDuration(progressBar, progress, animationDurationMs)
    }

    /**
     * Left open for subclasses. When resultIcon is null, only the coloured background fades in.
     */
    override fun showAnswerResult(correct: Boolean) {
        if (correct) {
            feedbackView.background = ContextCompat.getDrawable(feedbackView.context, R.color.sg_positive)
            resultIcon?.setImageResource(R.drawable.ic_success)
        } else {
            feedbackView.background = ContextCompat.getDrawable(feedbackView.context, R.color.sg_negative)
            resultIcon?.setImageResource(R.drawable.ic_error)
        }
        resultIcon?.visibility = View.VISIBLE
        fadeIn(feedbackView)
    }
}
