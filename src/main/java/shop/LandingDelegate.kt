/*
 * Builds and diffs the shop landing row. createViewHolder inflates the row layout, checks that
 * each required child view exists, and passes a LandingBinding, the image loader and the media
 * source factory to a LandingViewHolder. The two comparison methods decide how landing items are
 * matched across list updates. The window callbacks drive the holder's PlayerManager: attaching
 * pauses it and detaching releases it, so playback is started only by the visibility payloads the
 * holder handles.
 */
package shop

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.ui.binding.LandingBinding
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView

class LandingDelegate(
    private val networkImageLoader: ImageLoader,
    private val exoPlayerCache: ExoMediaSourceFactory,
) : ItemViewDelegate<ShopListItem.ShopLandingUiItem, BaseViewHolder<*>>(ShopListItem.ShopLandingUiItem::class.java) {

    /**
     * Compares only the logo field, so two items that differ elsewhere but share a logo report
     * equal contents.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.ShopLandingUiItem, newItem: ShopListItem.ShopLandingUiItem): Boolean = oldItem.shopLandingItem.logo == newItem.shopLandingItem.logo

    /**
     * Uses full equality of shopLandingItem, which is stricter than the logo-only content check
     * above.
     */
    override fun areItemsTheSame(oldItem: ShopListItem.ShopLandingUiItem, newItem: ShopListItem.ShopLandingUiItem): Boolean = oldItem.shopLandingItem == newItem.shopLandingItem

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_shop_landing, parent, false)
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.img_logo
        // Views are looked up in a fixed order, and missingId is advanced before each lookup, so
        // the exception names the first absent view. For example, if img_logo and player_view
        // exist but text_view_count does not, the message names text_view_count.
        val imgLogo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.img_logo)
        if (imgLogo != null) {
            missingId = R.id.player_view
            val playerView = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.player_view)
            if (playerView != null) {
                missingId = R.id.text_view_count
                val textViewCount = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_count)
                if (textViewCount != null) {
                    missingId = R.id.text_view_curator
                    val textViewCurator = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_curator)
                    if (textViewCurator != null) {
                        missingId = R.id.text_view_name
                        val textViewName = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_name)
                        if (textViewName != null) {
                            return LandingViewHolder(
                                LandingBinding(rootView as ConstraintLayout, imgLogo, playerView, textViewCount, textViewCurator, textViewName, 2),
                                networkImageLoader,
                                exoPlayerCache,
                                adapter
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun getViewType(): Int = 21

    /**
     * The cast relies on this delegate's holders being LandingViewHolder instances, which is the
     * only type createViewHolder returns.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        (holder as LandingViewHolder).exoPlayerHelper.pause()
    }

    /**
     * Releases the player helper each time the row leaves the window.
     */
    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder<*>) {
        super.onViewDetachedFromWindow(viewHolder)
        (viewHolder as LandingViewHolder).exoPlayerHelper.release()
    }
}
