/*
 * Shows one NFT of a shop list as a card. Constructor flags fix the card's width and wire the sell
 * button. bind fills image and details from a ShopSubItem, and bindWithPayloads redoes only the
 * part each payload names. Details decide which texts, badges, icons and the sell button are
 * shown, and choose one of two colour styles through applyAvailabilityStyle. A scheduled item with
 * a release date gets a CountdownTimerController kept in countdownTimer, and cancelCountdown stops
 * and clears it before a new one is made.
 */
package shop

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.challenges.discovery.ItemClickListener
import app.error.BaseRecyclerViewAdapter
import app.platform.CountdownTimerController
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.ScreenUtils
import app.ui.binding.ItemListShopItemBinding
import app.ui.setFormattedText
import app.ui.setTextColorRes
import com.rensafen.tfc.R
import nft.NFTHelper
import app.format.NumberFormatter

class ShopItemViewHolder2(
    private val binding: ItemListShopItemBinding,
    private val imageLoader: ImageLoader,
    private val dateFormatter: DateFormatter,
    fillWidth: Boolean,
    adaptiveWidth: Boolean,
    clickable: Boolean,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    /**
     * Holds the timer started by the latest bind so the next bind can cancel it. It is null while
     * no countdown runs.
     */
    private var countdownTimer: CountdownTimerController? = null

    init {
        // fillWidth is applied before adaptiveWidth, so when both are set the adaptive width wins.
        if (fillWidth) {
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (adaptiveWidth) {
            // The count is read once, when the holder is created. With 1 item the card spans the
            // parent and the image gets a fixed width. With 2 items each card is half the screen
            // minus the margin. Any other count, including 0, uses the larger margin. For example,
            // a 1080 px screen with a 16 px margin gives 540 - 16 = 524 px.
            val itemCount = adapter.itemCount
            when (itemCount) {
                1 -> {
                    binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.imageView3.layoutParams.width =
                        binding.imageView3.context.resources.getDimensionPixelSize(R.dimen.app_shop_item_width)
                }

                2 -> {
                    binding.root.layoutParams.width =
                        ScreenUtils.getScreenWidth(binding.root.context) / 2 -
                            binding.root.context.resources.getDimensionPixelSize(R.dimen.app_required_items_margin)
                }

                else -> {
                    binding.root.layoutParams.width =
                        ScreenUtils.getScreenWidth(binding.root.context) / 2 -
                            binding.root.context.resources.getDimensionPixelSize(R.dimen.app_required_items_margin_large)
                }
            }
        }
        // Without clickable, the sell button gets no listener here.
        if (clickable) {
            binding.buttonSell.setOnClickListener(ItemClickListener(this, 7, adapter))
        }
    }

    private fun bindImage(item: ShopListItem) {
        // Any other item type leaves the image untouched.
        if (item is ShopListItem.ShopSubItem) {
            val nft = item.NFTDto
            imageLoader.loadImage(binding.imageView3, imageUrl = nft.imageUrl, null)
        }
    }

    fun cancelCountdown() {
        // A null timer is skipped. Clearing the field afterwards keeps a stopped timer from being
        // cancelled again.
        countdownTimer?.cancelTimer()
        countdownTimer = null
    }

    private fun setCountdownVisible(isVisible: Boolean) {
        // Label and value are shown or hidden together along with the matching style. bindDetails
        // later sets the style again from the item's kind.
        if (isVisible) {
            binding.textCountdown.isVisible = true
            binding.countdownLabel.isVisible = true
            applyAvailabilityStyle(available = true)
        } else {
            binding.countdownLabel.isVisible = false
            binding.textCountdown.isVisible = false
            applyAvailabilityStyle(available = false)
        }
    }

    private fun applyAvailabilityStyle(available: Boolean) {
        with(binding) {
            // true gives a ggs_100 rounded background with ggs_0 texts, icon and button. false
            // reverses these colours, dims the brand name to ggs_50 and gives the sell button a
            // colour state list instead of one tint.
            if (available) {
                container.background = ContextCompat.getDrawable(
                    root.context, R.drawable.bg_all_rounded_corner_ggs_100_radius_6
                )
                textViewArticleCatValue.setTextColorRes(R.color.ggs_0)
                textViewArticlePriceValue.setTextColorRes(R.color.ggs_0)
                textViewArticleName1.setTextColorRes(R.color.ggs_0)

                cartIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(root.context, R.color.ggs_0)
                )

                buttonSell.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(buttonSell.context, R.color.ggs_0)
                )
                buttonSell.setTextColorRes(R.color.ggs_100)
            } else {
                container.background = ContextCompat.getDrawable(
                    root.context, R.drawable.bg_all_rounded_corner_ggs_0_radius_6
                )

                textViewArticleCatValue.setTextColorRes(R.color.ggs_100)
                textViewArticlePriceValue.setTextColorRes(R.color.ggs_100)
                textViewArticleName1.setTextColorRes(R.color.ggs_50)

                cartIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(root.context, R.color.ggs_100)
                )

                buttonSell.backgroundTintList = ContextCompat.getColorStateList(
                    buttonSell.context, R.color.selectable_btn_bg_color_shop_item
                )
                buttonSell.setTextColorRes(R.color.ggs_0)
            }
        }
    }

    override fun bind(item: ShopListItem) {
        // Image first, then details. Each part checks the item type on its own.
        bindImage(item = item)
        bindDetails(item = item)
    }


    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        // Payloads not listed are ignored, and every listed payload in the list applies. So an
        // image payload plus a details payload rebinds both, and an empty list binds nothing here.
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_IMAGE_UPDATE" -> bindImage(item = item)
                "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_UPDATE" -> bindDetails(item = item)
                "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_UPDATE_ALL" -> {
                    bindImage(item = item)
                    bindDetails(item = item)
                }
            }
        }
    }

    private fun bindDetails(item: ShopListItem) {
        if (item is ShopListItem.ShopSubItem) {
            val nft = item.NFTDto

            // With showSeries the serial reads as serial number and edition count, each passed
            // through formatNumber.
            if (item.showSeries) {
                binding.textViewSerial.isVisible = true
                binding.textViewSerial.text = binding.textViewSerial.context.getString(
                    R.string.text_placeholder_item_shop_serial,
                    NumberFormatter.formatNumber(nft.serialNumber),
                    NumberFormatter.formatNumber(nft.seriesEditions)
                )
            } else {
                binding.textViewSerial.isVisible = false
            }
            imageLoader.displayImage(
                imageView = binding.imageViewScarcity,
                imageUrl = nft.scarcityIconUrl,
                null
            )

            with(binding) {
                // INVISIBLE keeps the layout slot when the level or brand is missing.
                if (nft.minLevelName != null) {
                    textMinLevel.text = nft.minLevelName
                    textMinLevel.visibility = View.VISIBLE
                } else {
                    textMinLevel.visibility = View.INVISIBLE
                }
                textViewArticleCatValue.text = nft.name
                if (nft.brandName != null) {
                    textViewArticleName1.text = nft.brandName
                    textViewArticleName1.visibility = View.VISIBLE
                } else {
                    textViewArticleName1.visibility = View.INVISIBLE
                }

                // SOLD_OUT swaps the price group for the sold-out badge. Any other status shows
                // the formatted price.
                if (nft.status == "SOLD_OUT") {
                    priceGroup.visibility = View.INVISIBLE
                    soldOut.root.visibility = View.VISIBLE
                } else {
                    textViewArticlePriceValue.text = NumberFormatter.formatNumber(nft.price)
                    soldOut.root.visibility = View.INVISIBLE
                    priceGroup.visibility = View.VISIBLE
                }
            }

            // Only SCHEDULED items with a non-empty releaseDate get a countdown. The previous
            // timer is cancelled first, so a holder runs at most one. Each tick writes the
            // remaining time through formatDuration. On finish the timer is cleared and the
            // countdown hidden.
            if (nft.status == "SCHEDULED" && !nft.releaseDate.isNullOrEmpty()) {
                setCountdownVisible(true)
                cancelCountdown()

                nft.releaseDate?.let { startMs ->
                    countdownTimer = CountdownTimerController(
                        time = startMs,
                        dateFormatter = dateFormatter,
                        tickCallback = { remaining ->
                            setFormattedText(
                                binding.textCountdown,
                                R.string.text_placeholder_shop_item_countdown,
                                NumberFormatter.formatDuration(remaining)
                            )
                        },
                        finishCallback = {
                            cancelCountdown()
                            setCountdownVisible(false)
                        }
                    )
                } ?: run {
                    binding.textCountdown.text = ""
                }
            } else {
                // This stops any timer left from an earlier bind of this reused holder.
                cancelCountdown()
                setCountdownVisible(false)
            }

            // This sets the final style, replacing the one setCountdownVisible applied above.
            // Keys, lootboxes and scheduled items look available, as do items with a superpower or
            // an ability. Only an item with neither looks unavailable.
            if (NFTHelper.isKey(nft) || NFTHelper.isLootbox(nft) || nft.status == "SCHEDULED") {
                applyAvailabilityStyle(available = true)
            } else if (!nft.hasSuperpower && nft.itemAbility == null) {
                applyAvailabilityStyle(available = false)
            } else {
                applyAvailabilityStyle(available = true)
            }

            // Each badge icon is loaded only when shown and hidden otherwise, so a reused holder
            // never keeps a badge from its previous item.
            if (NFTHelper.isKey(nft)) {
                imageLoader.loadImageResource(R.raw.key, null, imageView = binding.imageKey)
                binding.imageKey.isVisible = true
            } else {
                binding.imageKey.isVisible = false
            }
            if (NFTHelper.isLootbox(nft)) {
                imageLoader.loadImageResource(R.raw.lock, null, imageView = binding.imageLock)
                binding.imageLock.isVisible = true
            } else {
                binding.imageLock.isVisible = false
            }

            // Lightning shows for a superpower or, without one, for an ability. It is hidden only
            // when the item has neither.
            if (!nft.hasSuperpower) {
                if (nft.itemAbility != null) {
                    imageLoader.loadImageResource(R.raw.lightning, null, imageView = binding.imageLightning)
                    binding.imageLightning.isVisible = true
                } else {
                    binding.imageLightning.isVisible = false
                }
            } else {
                imageLoader.loadImageResource(R.raw.lightning, null, imageView = binding.imageLightning)
                binding.imageLightning.isVisible = true
            }

            // The sell button is visible only for the current user's items and hidden otherwise.
            if (item.isThisUser) {
                binding.buttonSell.visibility = View.VISIBLE
            } else {
                binding.buttonSell.visibility = View.GONE
            }
            // Only an explicit false dims the image with a translucent foreground, shows the
            // overlay and disables selling. Both true and null clear all three.
            if (nft.inWallet == false) {
                binding.imageView3.foreground = ColorDrawable(
                    binding.imageView3.context.getColor(R.color.ggs_110_a70)
                )
                binding.soldOutOverlay.isVisible = true
                binding.buttonSell.isEnabled = false
            } else {
                binding.imageView3.foreground = null
                binding.soldOutOverlay.isVisible = false
                binding.buttonSell.isEnabled = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
