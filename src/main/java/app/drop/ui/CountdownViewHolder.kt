/*
 * Shows a live countdown for a drop. bind writes the end time as a date and starts a
 * WeakCountDownTimer with this holder as its listener, ticking every 1000 ms. Each tick rewrites
 * the timer text with NumberFormatter.formatDuration, and the finish callback shows a zero
 * duration.
 */
package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter
import app.format.NumberFormatter
import app.platform.WeakCountDownTimer
import app.ui.binding.CellCountdownBinding
import java.util.Date

class CountdownViewHolder(
    private val binding: CellCountdownBinding,
    private val dateFormatter: DateFormatter,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>,
) : DropViewHolder(adapter, binding.root), WeakCountDownTimer.TimerListener {

    /**
     * Replaced on every bind; CountdownDelegate cancels it when the row detaches.
     */
    var countDownTimer: WeakCountDownTimer? = null

    override fun onTimerFinished() {
        binding.timerText.text = NumberFormatter.formatDuration(0)
    }

    override fun onTimerTick(millisUntilFinished: Long) {
        binding.timerText.text = NumberFormatter.formatDuration(millisUntilFinished)
    }

    override fun bind(item: DropUiItem) {
        (item as? DropUiItem.DropCountdown)?.let { countdown ->
            val countdownSeconds = countdown.drop.timeLeft
            binding.dateText.text =
                dateFormatter.format(Date(System.currentTimeMillis() + countdownSeconds))
            countDownTimer = WeakCountDownTimer(
                countdownSeconds,
                1000,
                this@CountdownViewHolder
            ).apply { start() }
        }
    }
}
