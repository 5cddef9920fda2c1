package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.SubscriptionPackBinding

/**
 * Renders EldeLinTopUpSubscription rows with SubscriptionPackViewHolder, sharing the given image
 * loader with every holder it creates.
 */
class TopUpSubscriptionDelegate(
    private val networkImageLoader: ImageLoader
) : ItemViewDelegate<EldeLinItem, EldeLinViewHolder>(EldeLinItem.EldeLinTopUpSubscription::class.java) {
    override fun getViewType(): Int = 8

    override fun areItemsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        // Identity is the coin pack alone, so a changed SkuDetails for the same pack counts as the
        // same row.
        val areTheSame =
            (oldItem as EldeLinItem.EldeLinTopUpSubscription).syneNia == (newItem as EldeLinItem.EldeLinTopUpSubscription).syneNia
        return areTheSame
    }

    /**
     * Compares the whole item, so a row whose store details changed is rebound by the diff.
     */
    override fun areContentsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): EldeLinViewHolder = SubscriptionPackViewHolder(
        SubscriptionPackBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ), adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>, networkImageLoader
    )
}
