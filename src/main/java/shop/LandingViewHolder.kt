/*
 * Binds one shop landing item into its row. A video logo goes to the PlayerView and a still logo
 * to the ImageView; then the title, curator and item count are filled in, and the whole card is
 * themed light or dark from the item's mode. The PlayerManager is created once per holder and
 * reused across binds. bind only loads a source, while bindWithPayloads starts, stops, pauses or
 * resumes playback in response to visibility payload strings.
 */
package shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.platform.PlayerManager
import app.ui.binding.LandingBinding
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView

class LandingViewHolder(
    val binding: LandingBinding,
    val networkImageLoader: ImageLoader,
    exoPlayerCache: ExoMediaSourceFactory,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    /**
     * One player helper per holder, built from the root view's context and the shared media source
     * factory; the delegate pauses it on window attach and releases it on detach.
     */
    val exoPlayerHelper = PlayerManager(binding.root.context, exoPlayerCache)

    override fun bind(item: ShopListItem) {
        if (item is ShopListItem.ShopLandingUiItem) {
            val nftItem = item.shopLandingItem

            // A non-null logoMP4 selects video. In that case the image is made INVISIBLE, so it
            // keeps its space, while in the image branch the player is GONE and takes no space.
            if (nftItem.logoMP4 != null) {
                (binding.imageClubHome as PlayerView).visibility = View.VISIBLE
                (binding.imageClubAway as ImageView).visibility = View.INVISIBLE

                exoPlayerHelper.apply {
                    // Repeat is turned off and the source is set on every bind, then the helper's
                    // player is attached to the view.
                    setRepeat(false)
                    setSource(nftItem.logoMP4)
                    (binding.imageClubHome as PlayerView).player = player
                }
            } else {
                (binding.imageClubHome as PlayerView).visibility = View.GONE
                (binding.imageClubAway as ImageView).visibility = View.VISIBLE

                networkImageLoader.loadImageWithOptions(binding.imageClubAway as ImageView, nftItem.logo)
            }

            val context = binding.root.context

            (binding.textScoreHome as TextView).text = nftItem.title
            binding.textScoreAway.text = context.getString(R.string.placeholder_curator, nftItem.curator)
            // numberOfItems serves both as the quantity that picks the plural form and as the
            // format argument, e.g. 1 picks the singular form and 3 the plural form in English.
            binding.textDivider.text = context.resources.getQuantityString(R.plurals.text_placeholder_items_count, nftItem.numberOfItems, nftItem.numberOfItems)

            // Only a mode equal to dark in any letter case, such as Dark, selects the dark theme;
            // every other value gets the light one.
            val isDarkCategory: Boolean = nftItem.mode.equals("dark", ignoreCase = true)
            // Dark cards get ggs_0 text on a ggs_100 background and light cards the reverse, so
            // text and background always come from opposite ends.
            val textColor = ContextCompat.getColor(context, if (isDarkCategory) R.color.ggs_0 else R.color.ggs_100)

            binding.root.background = ContextCompat.getDrawable(context, if (isDarkCategory) R.drawable.bg_all_rounded_corner_ggs_100_radius_6 else R.drawable.bg_all_rounded_corner_ggs_0_radius_6)
            binding.textScoreAway.setTextColor(textColor)
            (binding.textScoreHome as TextView).setTextColor(textColor)
            binding.textDivider.setTextColor(textColor)
        }
    }

    /**
     * Payloads are matched as exact strings and applied in list order, so the last matching one
     * decides the player state. Unmatched payloads are ignored, and none of them touch the texts
     * or images.
     */
    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_COMPLETELY_VISIBLE" -> {
                    exoPlayerHelper.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR" -> {
                    exoPlayerHelper.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE" -> {
                    exoPlayerHelper.setPlaying(false)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM" -> {
                    exoPlayerHelper.setPlaying(false)
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_NOT_VISIBLE" -> {
                    exoPlayerHelper.pauseAndRemember()
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_VISIBLE" -> {
                    exoPlayerHelper.resumeIfNeeded()
                }
            }
        }
    }
}
