/*
 * Binds one drop row: the header shows either a video or an image, and detail labels sit under the
 * title. A drop status and the user's waiting-room state choose at most one countdown panel.
 * bindDrop first hides every panel and cancels any old timer, then shows only the panel its branch
 * needs and starts a new timer. A single WeakCountDownTimer reports back to this holder. Each tick
 * refreshes the text of whichever panels are visible, and at the end those panels fade out.
 * Playback is started and stopped later by the visibility payloads that arrive through
 * bindWithPayloads.
 */
package app.drop.ui

import android.view.View
import app.drop.DisplayType
import app.drop.DropStatus
import app.drop.RoomUserStatus
import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter2
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.platform.PlayerManager
import app.platform.WeakCountDownTimer
import app.ui.binding.HeaderBinding2
import app.ui.fadeIn
import app.ui.fadeOut
import app.ui.gone
import app.ui.visible
import clock.toClockText
import formatting.formatCountdown
import formatting.formatPrice
import formatting.formatSeconds
import helpers.dropRoomActive
import helpers.dropRoomOpen
import helpers.findHeaderMedia
import helpers.findPrice
import java.util.Date
import kotlin.math.max

class DropViewHolder2(
    val binding: HeaderBinding2,
    val networkImageLoader: ImageLoader,
    val dateFormatter: DateFormatter2,
    exoPlayerCache: ExoMediaSourceFactory,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>,
) : DropViewHolder(adapter, binding.root), WeakCountDownTimer.TimerListener {
    /** Video player used for playing the drop header video. */
    val videoPlayer = PlayerManager(binding.root.context, exoPlayerCache)
    /**
     * This is the one running timer for the row. bindDrop replaces or clears it, and
     * DropAdapterDelegate cancels it when the view detaches.
     */
    var countDownTimer: WeakCountDownTimer? = null

    override fun bind(item: DropUiItem) {
        bindDrop(item)
    }

    /**
     * Payloads are applied in the order they arrive. Full visibility and the rock-star key start
     * playback. Partial or no visibility stops it. The adapter-level keys instead pause with
     * pauseAndRemember or resume with resumeIfNeeded. The delegate's change key rebinds the whole
     * row.
     */
    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.components.home.shop.drop.DropViewHolderFactory" -> {
                    bindDrop(item)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_COMPLETELY_VISIBLE" -> {
                    videoPlayer.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR" -> {
                    videoPlayer.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE" -> {
                    videoPlayer.setPlaying(false)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM" -> {
                    videoPlayer.setPlaying(false)
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_NOT_VISIBLE" -> {
                    videoPlayer.pauseAndRemember()
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_VISIBLE" -> {
                    videoPlayer.resumeIfNeeded()
                }
            }
        }
    }

    private fun bindDrop(item: DropUiItem) {
        // Holders are recycled, so the timer from the previous item must stop here. Otherwise its
        // ticks would write into views now showing another drop.
        countDownTimer?.cancel()
        countDownTimer = null
        if (item is DropUiItem.DropItem) {
            val drop = item.drop
            // Every optional panel is reset to gone first, so the branches below only have to turn
            // on what they use.
            binding.cellCountdown.root.gone()
            binding.cellDetails.root.visible()

            binding.cellTitle.i().visible()

            binding.cellHeader.countdownTwo.root.gone()
            binding.cellHeader.titledCountdown.root.gone()
            binding.cellHeader.countdownOne.root.gone()
            binding.cellHeader.soldOutImage.gone()
            binding.cellHeader.overlay.gone()

            // INVISIBLE rather than GONE keeps the divider's space in details mode.
            binding.viewDivider.visibility = if (item.isDetails) View.INVISIBLE else View.VISIBLE

            if (drop.status != DropStatus.DROP_STATUS_ACTIVE.value) {
                binding.cellHeader.liveText.gone()
            } else {
                binding.cellHeader.liveText.visible()
                binding.cellHeader.overlay.visible()
            }
            binding.cellTitle.let {
                it.e.text = drop.title
                it.d.text = drop.creator
                it.c.text = drop.seriesName
            }
            binding.cellDetails.let {
                // A missing bag size shows "1", and a missing price shows "-".
                it.bagsValue.text = drop.dropDetails?.bag?.nftsPerBag?.toString() ?: "1"
                it.priceValue.text = drop.findPrice()?.formatPrice() ?: "-"
                // Remaining stock is clamped at zero. For example, total 100 and sold 103 shows 0,
                // not -3.
                it.quantityValue.text = max(drop.total - drop.sold, 0).toString()
            }
            val urls = drop.findHeaderMedia()
            binding.cellHeader.imageView.gone()
            binding.cellHeader.playerView.gone()
            // The player is detached from the view before the media is chosen, so an image row
            // never shows a stale video surface.
            binding.cellHeader.playerView.player = null
            if (urls != null) {
                if (urls.type == DisplayType.DISPLAY_TYPE_VIDEO.int) {
                    val urlVideo = urls.value
                    if (urlVideo != null) {
                        binding.cellHeader.playerView.visible()
                        videoPlayer.setRepeat(false)
                        binding.cellHeader.playerView.player = videoPlayer.player
                        videoPlayer.setSource(urlVideo)
                        // Playback starts at bind only when the item forces it. Otherwise the
                        // video is only loaded and waits for a visibility payload.
                        if (item.forceStartPlaying) {
                            videoPlayer.setPlaying(true)
                        }
                    }
                } else {
                    binding.cellHeader.imageView.visible()
                    networkImageLoader.loadImage(binding.cellHeader.imageView, urls.value, null)
                }
            } else {
                // With no header media, the image is cleared and any earlier playback is stopped.
                binding.cellHeader.imageView.visible()
                binding.cellHeader.imageView.setImageDrawable(null)
                videoPlayer.stop()
            }

            if (drop.findDropStatus() == DropStatus.DROP_STATUS_SOLD_OUT) {
                binding.cellHeader.soldOutImage.visible()
                binding.cellHeader.overlay.visible()
            } else if (drop.findDropStatus() == DropStatus.DROP_STATUS_ACTIVE) {
                item.dropEventRoom?.let {
                    if (it.dropRoomActive() || it.dropRoomOpen()) {
                        // Users who are buying or whitelisted get a purchase window counted from
                        // buyStartedAt.
                        if (it.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_BUYING || it.currentUser?.isWhitelisted == true) {
                            it.currentUser?.buyStartedAt?.let { buyStartedAt ->
                                val duration = buyStartedAt + it.timeLeftInMinutes * 60 * 1000L - System.currentTimeMillis()
                                // An expired or missing window shows no countdown.
                                if (duration > 0) {
                                    binding.cellHeader.overlay.visible()
                                    binding.cellHeader.countdownTwo.root.fadeIn()
                                    startCountdown(duration)
                                }
                            }
                        } else {
                            // Any other user in an open or active room loses the details block,
                            // which makes room for the waiting band.
                            binding.cellDetails.root.gone()
                            binding.cellTitle.i().gone()
                            if (it.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_WAITING) {
                                // For a waiting user, buyStartedAt is a future start time. A null
                                // falls back to 0, which gives a negative duration, so no band is
                                // shown.
                                val duration = (it.currentUser?.buyStartedAt ?: 0L) - System.currentTimeMillis()
                                if (duration > 0) {
                                    // Header band
                                    binding.cellHeader.titledCountdown.root.fadeIn()
                                    binding.cellHeader.overlay.visible()
                                    binding.cellHeader.titledCountdown.subtitle.text =
                                        dateFormatter.format(Date(System.currentTimeMillis() + duration))
                                    startCountdown(duration)
                                }
                            }
                        }
                    }
                }
            } else {
                // Any drop that is neither sold out nor active comes here. In the list, a positive
                // timeLeft swaps the details for the countdown cell.
                if (!item.isDetails) {
                    val timeLeft = drop.timeLeft
                    if (timeLeft > 0) {
                        binding.cellCountdown.root.fadeIn()
                        binding.cellDetails.root.gone()
                        startCountdown(timeLeft)
                    }
                } else {
                    item.dropEventRoom?.let {
                        if (it.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_WAITING) {
                            if (it.dropRoomOpen() || it.dropRoomActive()) {
                                val duration = drop.timeLeft
                                if (duration > 0) {
                                    // Header band
                                    binding.cellHeader.countdownOne.root.fadeIn()
                                    binding.cellHeader.overlay.visible()
                                    // timeLeft is treated as milliseconds here, both for the
                                    // end-time label and for the timer.
                                    binding.cellHeader.countdownOne.endsAtText.text = dateFormatter.format(Date(System.currentTimeMillis() + duration))
                                    startCountdown(duration)
                                }
                                // The details and title parts are hidden for a waiting user in an
                                // open or active room even when no time is left.
                                binding.cellDetails.root.gone()
                                binding.cellTitle.i().gone()
                            }
                        }
                    }

                }
            }
        }
    }

    private fun startCountdown(duration: Long) {
        countDownTimer?.cancel()
        // The timer ticks every 1000 ms and calls back into this holder. Any earlier timer is
        // cancelled first, so only one ever runs.
        countDownTimer = WeakCountDownTimer(duration, 1000, this).apply { start() }
    }

    /**
     * Only panels that are currently VISIBLE are updated. The countdownTwo panel shows whole
     * seconds, for example tick 65400 becomes 65, while the other panels format the raw
     * milliseconds.
     */
    override fun onTimerTick(tick: Long) {
        if (binding.cellCountdown.root.visibility == View.VISIBLE) {
            binding.cellCountdown.textForm.text = tick.formatCountdown()
        }
        if (binding.cellHeader.countdownTwo.root.visibility == View.VISIBLE) {
            binding.cellHeader.countdownTwo.value.text = (tick / 1000).toInt().formatSeconds()
        }
        if (binding.cellHeader.countdownOne.root.visibility == View.VISIBLE) {
            binding.cellHeader.countdownOne.countdownText.text = tick.formatCountdown()
        }
        if (binding.cellHeader.titledCountdown.root.visibility == View.VISIBLE) {
            binding.cellHeader.titledCountdown.value.text = tick.formatCountdown()
        }
    }

    override fun onTimerFinished() {
        // Whichever countdown ended, the header switches from the image to the player view.
        binding.cellHeader.imageView.gone()
        binding.cellHeader.playerView.visible()
        // When the pre-drop countdown cell ends, the details block it replaced comes back.
        if (binding.cellCountdown.root.visibility == View.VISIBLE) {
            binding.cellCountdown.root.fadeOut()
            binding.cellDetails.root.visible()
        }
        if (binding.cellHeader.countdownTwo.root.visibility == View.VISIBLE) {
            binding.cellHeader.countdownTwo.root.fadeOut()
        }
        if (binding.cellHeader.countdownOne.root.visibility == View.VISIBLE) {
            // The panel is set to zero before it fades out, so it never fades away still showing
            // the last tick.
            binding.cellHeader.countdownOne.countdownText.text = 0L.toClockText()
            binding.cellHeader.countdownOne.root.fadeOut()
        }
        if (binding.cellHeader.titledCountdown.root.visibility == View.VISIBLE) {
            binding.cellHeader.titledCountdown.value.text = 0L.toClockText()
            binding.cellHeader.titledCountdown.root.fadeOut()
        }
    }
}
