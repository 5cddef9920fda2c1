/*
 * Shows the time left until the next match in the title of a countdown row. A full bind and the
 * NEXT_MATCH_COUNTDOWN_UPDATE payload both rebuild the timer, and unbind cancels it. Each new
 * controller is made only after the previous one is cancelled.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.util5.DurationFormat.formatDuration
import app.platform.CountdownTimerController
import app.platform.DateFormatter
import app.ui.binding.CountdownBinding

class CountdownViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: CountdownBinding,
    val dateFormatter: DateFormatter
) : BaseViewHolder(adapter, binding.root) {
    /**
     * Held so that a rebind or unbind can cancel the running controller; it is null when the match
     * has no start time, and after unbind.
     */
    var countdownTimer: CountdownTimerController? = null
    override fun bind(item: FeedItem) {
        bindCountdown(item)
    }
    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        payloads.forEach { payload -> when (payload) {
            "com.rensafen.tfc.components.home.challenges.stadium.details.NEXT_MATCH_COUNTDOWN_UPDATE" -> bindCountdown(item)
        } }
    }
    override fun unbind() {
        countdownTimer?.cancelTimer()
        countdownTimer = null
    }
    private fun bindCountdown(item: FeedItem) {
        if (item !is FeedItem.NextMatchCountdown) return
        // The previous controller is cancelled before its reference is replaced, so an earlier
        // timer is not left running for this title.
        countdownTimer?.cancelTimer()
        countdownTimer = null
        item.match.startTime?.also {
            // The first callback receives a Long and writes it as a formatted duration; the second
            // writes zero in the same format.
            countdownTimer = CountdownTimerController(
                it,
                dateFormatter,
                { time: Long -> binding.title.setText(time.formatDuration()) },
                { binding.title.setText(0L.formatDuration()) }
            )
        } ?: kotlin.run {
            // When there is no start time, no timer is made and the title shows "-".
            binding.title.setText("-")
        }
    }
}
