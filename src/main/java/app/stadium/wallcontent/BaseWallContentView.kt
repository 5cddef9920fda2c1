/*
 * Base fragment for stadium wall cards. On creation it hands the event from its arguments to the
 * presenter. When asked, it animates the logo, title, ticker and footer views that subclasses
 * supply, using the real screen width. Results go back through the fragment result API under a
 * fixed request key. The playback controller is stopped in onStop and released in onDestroyView.
 */
package app.stadium.wallcontent

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.error.BaseMvpFragment
import app.platform.PlaybackController
import app.ui.fadeIn
import app.ui.fitWidthToText
import app.ui.startMarquee
import androidx.fragment.app.setFragmentResult

abstract class BaseWallContentView<V : WallContentView<V, P>, P : WallContentPresenter<P, V>> :
    BaseMvpFragment<V, P>(), WallContentView<V, P> {

    final override fun fitToScreenWidth() {
        // If the activity is null, neither branch fills the metrics, so widthPixels stays 0 and
        // the marquees and the ticker get a zero width.
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        }
        getLogoView()?.let { fadeIn(it) }
        getTitleView()?.let { startMarquee(it, displayMetrics.widthPixels.toFloat()) }
        // Slides the ticker from just off the left edge across the full screen width
        getTickerView()?.let { tickerView ->
            val targetX = displayMetrics.widthPixels.toFloat()
            tickerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The width is measured before fitWidthToText runs. For example, a 400px ticker on a
            // 1080px screen starts at -400 and moves linearly to 1080, covering 1480px in three
            // seconds.
            val startX = tickerView.measuredWidth.toFloat()
            fitWidthToText(tickerView)
            tickerView.translationX = -startX
            tickerView.animate()
                .translationX(targetX)
                .setInterpolator(LinearInterpolator())
                .setDuration(3000L)
                .start()
        }
        getFooterView()?.let { startMarquee(it, displayMetrics.widthPixels.toFloat()) }
    }

    abstract fun getLogoView(): ImageView?
    abstract fun getTitleView(): TextView?
    abstract fun getTickerView(): TextView?
    abstract fun getFooterView(): TextView?
    final override fun sendResult(bundleValue: String) {
        val result = bundleOf(
            "STADIUM_FRAGMENT_RESULT_BUNDLE_KEY" to bundleValue
        )
        // Any listener registered for this request key receives the bundle, with the value stored
        // under the bundle key.
        setFragmentResult(
            "STADIUM_FRAGMENT_RESULT_REQUEST_KEY",
            result
        )
    }
    abstract fun getPlayer(): PlaybackController?

    override fun onDestroyView() {
        getPlayer()?.release()
        super.onDestroyView()
    }

    override fun onStop() {
        getPlayer()?.stop()
        super.onStop()
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val presenter = presenter
        // The !! throws if the arguments lack the event. setContentData runs before
        // super.onViewCreated, so the presenter already holds the event when the base fragment
        // continues.
        val content = requireArguments().getParcelable<WallContentEvent>(
            "com.rensafen.tfc.components.home.challenges.stadium.wallcontent.EXTRA_KEY_EVENT_DATA"
        )!!
        presenter.setContentData(content)
        super.onViewCreated(view, savedInstanceState)
    }
}
