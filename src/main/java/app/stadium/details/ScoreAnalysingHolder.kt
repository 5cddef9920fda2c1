/*
 * Shows the score-processing row: a Lottie loader and a text line that animates with cycling dots.
 * A bind starts the analysing state and the dots loop on a main-thread handler. The
 * processing-update payload cancels that loop and schedules a DelayedRunnable. If the row was in
 * the analysing state, it also switches to the fetching loader with a pulsing fetching text.
 * Unbinding removes every pending callback from the handler.
 */
package app.stadium.details

import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.error.BaseRecyclerViewAdapter
import app.graphics.DelayedRunnable
import app.ui.binding.EventProcessingBinding
import com.rensafen.tfc.R
import com.airbnb.lottie.LottieDrawable

class ScoreAnalysingHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: EventProcessingBinding
) : BaseViewHolder(adapter, binding.root) {

    /**
     * DotsAnimator reposts itself on this handler, so removing all its callbacks is what stops the
     * dots.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * startAnalyzing sets this false and the fetching state sets it true, so the switch to
     * fetching runs once per bind.
     */
    var analyzing = true
    private val dotsRunnable = DotsAnimator(this)

    override fun bind(item: FeedItem) {
        startAnalyzing()
    }

    override fun unbind() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.DATA_PROCESSING_UPDATE" -> {
                    handler.removeCallbacksAndMessages(null)
                    // The DelayedRunnable is built with 4 and this holder and runs after 1500 ms,
                    // unless another update or unbind removes it first.
                    handler.postDelayed(DelayedRunnable(4, this), 1500)
                    if (!analyzing) {
                        analyzing = true
                        binding.third.clearAnimation()
                        binding.third.text = binding.third.context.getString(R.string.text_stadium_details_team_score_fetching_new_data)
                        binding.second.clearAnimation()
                        binding.second.setAnimation(R.raw.loader_fetching)
                        binding.second.repeatMode = LottieDrawable.RESTART
                        binding.second.repeatCount = LottieDrawable.INFINITE
                        binding.second.playAnimation()
                        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
                        alphaAnimation.duration = 300 // Animation duration in milliseconds
                        alphaAnimation.startOffset = 100 // Animation start delay in milliseconds
                        alphaAnimation.interpolator =
                            AccelerateDecelerateInterpolator() // Interpolator for the animation
                        alphaAnimation.repeatCount = Animation.INFINITE // Infinite repeat
                        alphaAnimation.repeatMode = Animation.REVERSE // Reverse animation mode
                        binding.third.startAnimation(alphaAnimation)
                    }
                }
            }
        }
    }

    fun startAnalyzing() {
        analyzing = false
        binding.third.clearAnimation()
        binding.second.clearAnimation()
        binding.second.setAnimation(R.raw.loader_analyzing)
        binding.second.repeatMode = LottieDrawable.RESTART
        binding.second.repeatCount = LottieDrawable.INFINITE
        binding.second.playAnimation()
        // dotIndex is not reset, so the dots carry on from where the previous loop stopped.
        handler.post(dotsRunnable)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
