/*
 * Binds the shop item details header. bind cancels any earlier load job, launches a
 * GltfHeaderLoader for the item in the given scope and context, then calls bindDetails.
 * bindDetails fills price, the status-dependent buy and series controls, the labels, the badges
 * and the scarcity image from the item's NFTDto. The holder keeps shared 3D state in mutable
 * fields: the renderer, the Choreographer used by the frame callback, the rotation matrix that
 * AnimationUpdateListener writes, and a countdown controller for scheduled items. releaseResources
 * clears all of it and runs on every attachToRecyclerView call. Payloads rebind either all details
 * or only the checkout flag.
 */
package shop

import android.animation.ValueAnimator
import android.view.Choreographer
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.avatar.ArSceneRenderer
import app.avatar.SceneLoader
import app.challenge.requirements.AdapterItemClickListener
import app.challenge.requirements.AdapterViewClickListener
import app.challenge.requirements.ClickDispatcher
import app.challenge.requirements.ExpandClickListener
import app.challenge.requirements.FocusClearClickListener
import app.challenge.requirements.RowClickListener
import app.error.BaseRecyclerViewAdapter
import app.platform.CountdownTimerController
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.ItemShopDetailsHeaderBinding
import app.ui.setTextColorRes
import app.ui.setTextWithLinks
import com.rensafen.tfc.R
import app.util.format.formatNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nft.NFTHelper
import kotlin.coroutines.CoroutineContext

class ShopItemDetailsHeaderViewHolder(
    val binding: ItemShopDetailsHeaderBinding,
    val networkImageLoader: ImageLoader,
    val dateFormatter: DateFormatter,
    val gltfHelper: SceneLoader,
    val coroutineScope: CoroutineScope,
    val coroutineContext: CoroutineContext,
    adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(
    adapter, binding.root
) {

    /**
     * Only one load runs per holder; bind cancels the previous job before storing the new one.
     */
    var loadJob: Job? = null

    /**
     * While this is null, the frame callback neither reposts nor continues.
     */
    var choreographer: Choreographer? = null

    /**
     * AnimationUpdateListener reads this and skips the rotation while it is null.
     */
    var modelViewer: ArSceneRenderer? = null

    /**
     * Present only for scheduled items with a release date; it is cancelled and replaced on every
     * such bind.
     */
    var mediaLoader: CountdownTimerController? = null

    // Re-posts itself every 16 ms and renders the model on each frame
    val frameCallback = object : Choreographer.FrameCallback {
        // It reposts before rendering, so the loop keeps running each frame until choreographer is
        // cleared or the callback is removed.
        override fun doFrame(frameTimeNanos: Long) {
            choreographer?.postFrameCallbackDelayed(this, 16L)
            modelViewer?.render(frameTimeNanos, false)
        }
    }

    /**
     * A 4x4 matrix in the 16-float layout that android.opengl.Matrix uses. Each rotation frame
     * overwrites it with a rotation about Y.
     */
    val matrix = FloatArray(16)
    var angle: Float? = null
    /**
     * Spans one full turn, from 0 to 360 degrees.
     */
    val rotationAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 360.0f)
    var blurRadius: Float = 25.0f

    /**
     * Click listeners are set once per holder, not per bind. Each one receives this holder and the
     * adapter.
     */
    init {
        binding.run {
            tvNetwork.setOnClickListener(RowClickListener(this@ShopItemDetailsHeaderViewHolder, adapter, 6))
            btnBuy.setOnClickListener(ExpandClickListener(this@ShopItemDetailsHeaderViewHolder, adapter, 5))
            textViewSeriesSelect.setOnClickListener(ClickDispatcher(this@ShopItemDetailsHeaderViewHolder, 3, adapter))
            tvAffiliateLink.setOnClickListener(AdapterItemClickListener(this@ShopItemDetailsHeaderViewHolder, 5, adapter))
            imageKey.setOnClickListener(FocusClearClickListener(this@ShopItemDetailsHeaderViewHolder, 3, adapter))
            imageLock.setOnClickListener(AdapterViewClickListener(this@ShopItemDetailsHeaderViewHolder, adapter, 3))

            // The buy button starts activated and enabled; bindDetails may later disable it.
            btnBuy.isActivated = true
            btnBuy.isEnabled = true
        }
    }

    /**
     * Clickable is toggled together with enabled, so a disabled button also stops taking clicks.
     */
    fun setBuyEnabled(enabled: Boolean) {
        binding.btnBuy.isEnabled = enabled
        binding.btnBuy.isClickable = enabled
    }

    /**
     * Besides disabling the control, this greys its text with ggs_50.
     */
    fun disableSeriesSelect() {
        binding.textViewSeriesSelect.run {
            isClickable = false
            isEnabled = false
            setTextColorRes(R.color.ggs_50)
        }
    }

    /**
     * Holders are reused, so the previous item's load is cancelled first. Otherwise a slow load
     * for an old item could finish after the new one.
     */
    override fun bind(item: ShopListItem) {

        if (item is ShopListItem.ShopDetailsHeader) {
            loadJob?.cancel()
            loadJob = coroutineScope.launch(coroutineContext) {
                GltfHeaderLoader(binding, this@ShopItemDetailsHeaderViewHolder, item)
            }
        }

        bindDetails(item)
    }

    /**
     * Payloads are matched by full string. The header update rebinds all details, while the
     * checkout update only changes the buy button, and only for ShopDetailsHeader items. Unknown
     * payloads are ignored.
     */
    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { obj ->
            if (obj == "com.rensafen.tfc.components.home.shop.ShopItemDetailsHeaderViewHolderFactory.SHOP_ITEM_HEADER_UPDATE") {
                bindDetails(item)
            } else if (obj == "com.rensafen.tfc.components.home.shop.ShopItemDetailsHeaderViewHolderFactory.SHOP_ITEM_HEADER_CHECKOUT_UPDATE" && item is ShopListItem.ShopDetailsHeader) {
                setBuyEnabled(item.enableCheckout)
            }
        }
    }

    /**
     * Every attach tears down the renderer, animation, load job and countdown. A later bind must
     * start a new load.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView) {
        super.attachToRecyclerView(recyclerView)
        releaseResources()
    }

    fun bindDetails(item: ShopListItem) {

        if (item is ShopListItem.ShopDetailsHeader) {

            item.NFTDto.run {
                binding.tvPrice.text = price.formatNumber()

                // The sold-out overlay is hidden first, then shown again only in the SOLD_OUT
                // branch, so a reused holder does not keep it from an earlier item.
                binding.cvEnabled.root.visibility = View.GONE
                when {
                    // Branches are checked in order. SOLD_OUT wins over DRAFT or zero
                    // availability, and only other statuses reach the eligibility and schedule
                    // checks.
                    status == "SOLD_OUT" -> {
                        binding.cvEnabled.root.visibility = View.VISIBLE
                        setBuyEnabled(false)
                        disableSeriesSelect()
                    }
                    status == "DRAFT" || available == 0 -> {
                        setBuyEnabled(false)
                        disableSeriesSelect()
                    }
                    else -> {
                        if (!userCanBuy) {
                            setBuyEnabled(false)
                            // A limitPerUser of 0 skips the limit message. For example, with
                            // limitPerUser 3 and ownedByUser 3, the button shows the limit
                            // placeholder filled with 3. Otherwise it turns grey with the
                            // not-eligible text and a question icon.
                            if (limitPerUser != 0L && ownedByUser >= limitPerUser) {
                                binding.btnBuy.text =
                                    binding.btnBuy.context.getString(R.string.text_item_limit_placeholder, limitPerUser)
                            } else {
                                binding.btnBuy.backgroundTintList =
                                    AppCompatResources.getColorStateList(binding.btnBuy.context, R.color.ggs_50)
                                binding.btnBuy.text = binding.btnBuy.context.getString(R.string.text_not_eligible_to_buy)
                                binding.btnBuy.icon = AppCompatResources.getDrawable(binding.btnBuy.context, R.drawable.ic_question)
                                disableSeriesSelect()
                            }
                        }

                        // A scheduled release dims the button to half alpha and stops clicks, but
                        // leaves enabled as set above.
                        if (status == "SCHEDULED" && !releaseDate.isNullOrEmpty()) {
                            binding.btnBuy.run {
                                alpha = 0.5f
                                isClickable = false
                            }
                            // Any earlier countdown is stopped before a new one is made, so two
                            // timers never run on one holder.
                            mediaLoader?.cancelTimer()
                            mediaLoader = null
                            // The local copy lets the null check smart-cast the date before it is
                            // passed to the controller.
                            val itemReleaseDate = releaseDate
                            if (itemReleaseDate != null) {
                                // The controller gets two callbacks tied to this holder: one for
                                // the countdown label and one for resetting the checkout button.
                                mediaLoader = CountdownTimerController(
                                    itemReleaseDate,
                                    dateFormatter = dateFormatter,
                                    CountdownLabelUpdater(this@ShopItemDetailsHeaderViewHolder),
                                    ResetCheckoutButton(this@ShopItemDetailsHeaderViewHolder)
                                )
                            }
                        }
                    }
                }

                // The owned badge is only ever shown here.
                if (ownedByUser > 0) {
                    binding.ivOwned.visibility = View.VISIBLE
                }

                // With a series name, the series line shows the name, the available count and the
                // edition count, all formatted. Without one, the series selector is hidden.
                if (!seriesName.isNullOrEmpty()) {
                    binding.tvSeries.text = binding.tvSeries.context.getString(
                        R.string.text_placeholder_item_details_series, seriesName, available.formatNumber(),
                        seriesEditions.formatNumber()
                    )
                    setTextWithLinks(
                        binding.textViewSeriesSelect,
                        R.string.text_placeholder_item_details_series_select, link = R.color.ggs_100,
                        mapOf("url" to {})
                    )
                } else {
                    binding.textViewSeriesSelect.visibility = View.GONE
                }

                if (brandName != null) {
                    binding.tvBrand.text = brandName
                } else {
                    binding.tvBrand.visibility = View.GONE
                }
                binding.tvName.text = name

                if (minLevelName != null) {
                    binding.tvNetwork.text = minLevelName
                } else {
                    binding.tvNetwork.visibility = View.GONE
                }

                if (affiliateLink != null) {
                    binding.tvAffiliateLink.visibility = View.VISIBLE
                } else {
                    binding.tvAffiliateLink.visibility = View.GONE
                }

                // The key, lock and lightning badges each load a bundled raw image when their test
                // passes and hide otherwise. Lightning shows for an item with a superpower or any
                // non-null ability.
                if (NFTHelper.isKey(this@run)) {
                    networkImageLoader.loadImageResource(R.raw.key, null, binding.imageKey)
                    binding.imageKey.visibility = View.VISIBLE
                } else {
                    binding.imageKey.visibility = View.GONE
                }

                if (NFTHelper.isLootbox(this@run)) {
                    networkImageLoader.loadImageResource(R.raw.lock, null, binding.imageLock)
                    binding.imageLock.visibility = View.VISIBLE
                } else {
                    binding.imageLock.visibility = View.GONE
                }

                if (this@run.hasSuperpower || this@run.itemAbility != null) {
                    networkImageLoader.loadImageResource(R.raw.lightning, null, binding.imageLightning)
                    binding.imageLightning.visibility = View.VISIBLE
                } else {
                    binding.imageLightning.visibility = View.GONE
                }

                // The scarcity image loads from the item's URL on every bind, whatever the status.
                networkImageLoader.loadImage(binding.imgScarcity, scarcityIconUrl, null)
            }
        }
    }

    /**
     * Teardown order: touch is detached and the renderer destroyed only when the frame's first
     * child is a SurfaceView. Then all frame children are removed and the frame callback stopped.
     * Update listeners are dropped before the animator is cancelled, and finally the load job and
     * countdown are stopped and the fields cleared.
     */
    fun releaseResources() {
        val firstChild = binding.frame.children.firstOrNull()
        if (firstChild is SurfaceView) {
            firstChild.setOnTouchListener(null)
            modelViewer?.destroy()
        }
        binding.frame.removeAllViews()
        choreographer?.removeFrameCallback(frameCallback)

        rotationAnimator.removeAllUpdateListeners()
        rotationAnimator.cancel()
        loadJob?.cancel()
        modelViewer = null
        choreographer = null
        mediaLoader?.cancelTimer()
        mediaLoader = null
    }

    companion object {
        /**
         * Shadows the base class constant, which has the same value 0.
         */
        const val viewType = 0
    }
}
