/*
 * Shows a DropMini header row and drives its countdown video. Both bind and the refresh payload go
 * through renderMini, which hides the sold-out image, countdown cell and overlay and sets the
 * title. List visibility payloads switch VideoTimerUi playback on or off, and adapter visibility
 * payloads pause-save or resume it. As a WeakCountDownTimer.TimerListener, it writes each tick
 * into the countdown cell; when the timer finishes, it shows zero and fades the cell out.
 */
package app.drop.ui

import androidx.core.view.isVisible
import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter
import app.platform.ExoMediaSourceFactory as ExoPlayerCache
import app.platform.ImageLoader as NetworkImageLoader
import app.platform.VideoTimerUi
import app.platform.WeakCountDownTimer
import app.ui.binding.ItemListDropHeaderBinding
import app.ui.fadeOut
import durations.DurationFormatter
import formatting.NumberFormatter

class DropMiniViewHolder(
    exoPlayerCache: ExoPlayerCache,
    private val networkImageLoader: NetworkImageLoader,
    private val binding: ItemListDropHeaderBinding,
    private val dateFormatter: DateFormatter,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root), WeakCountDownTimer.TimerListener {

    /**
     * Built once per holder from the root view's context, so the same instance is reused across
     * every rebind of this holder.
     */
    private val countdownTimer: VideoTimerUi = VideoTimerUi(binding.root.context, exoPlayerCache)

    override fun bind(item: DropUiItem) {
        renderMini(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        // Payloads are handled independently and in list order. If one list holds both a
        // completely-visible and a not-visible string, the later one decides whether playback
        // stays on. Unmatched payloads are ignored.
        payloads.forEach { payload ->
            if (payload is String && payload == "com.rensafen.tfc.components.home.shop.drop.DropMiniVhFactory") {
                renderMini(item)
            } else if (payload is String && payload == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_COMPLETELY_VISIBLE") {
                countdownTimer.updatePlayback(true)
            } else if (payload is String && payload == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR") {
                countdownTimer.updatePlayback(true)
            } else if (payload is String && payload == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE") {
                countdownTimer.updatePlayback(false)
            } else if (payload is String && payload == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM") {
                countdownTimer.updatePlayback(false)
            } else if (payload is String && payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_NOT_VISIBLE") {
                countdownTimer.onPauseSave()
            } else if (payload is String && payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_VISIBLE") {
                countdownTimer.onStartOrResume()
            }
        }
    }

    fun renderMini(item: DropUiItem) {
        // Other item types leave the views untouched, so a recycled holder keeps whatever it
        // showed before.
        if (item !is DropUiItem.DropMini) return
        val dropEvent = item.dropEvent
        binding.soldOutImage.isVisible = false
        binding.cellCountdown2.root.isVisible = false
        binding.overlay.isVisible = false
        binding.title.text = dropEvent.title
    }

    override fun onTimerTick(currentDuration: Long) {
        binding.cellCountdown2.timerText.text = NumberFormatter.formatCountdown(currentDuration)
    }

    override fun onTimerFinished() {
        binding.cellCountdown2.timerText.text = DurationFormatter.format(0L)
        binding.cellCountdown2.root.fadeOut()
    }
}
