/*
 * Supplies rows for subscription packs under view type 3. The binding is imported under the alias
 * ItemPlayerCardEmptyClosableBinding, but it is the subscription pack binding.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.SubscriptionPackBinding as ItemPlayerCardEmptyClosableBinding

internal class SubscriptionDelegate(networkImageLoader: ImageLoader) : ItemViewDelegate<EldeLinItem.EldeLinSubscription, SubscriptionViewHolder>(EldeLinItem.EldeLinSubscription::class.java) {

    private val imageLoader: ImageLoader = networkImageLoader

    override fun areItemsTheSame(oldItem: EldeLinItem.EldeLinSubscription, newItem: EldeLinItem.EldeLinSubscription): Boolean {
        // Rows match when their packs are equal and are rebound only when the whole item differs.
        // So a new price for the same pack updates the existing row in place.
        return oldItem.syneNia == newItem.syneNia
    }

    override fun areContentsTheSame(oldItem: EldeLinItem.EldeLinSubscription, newItem: EldeLinItem.EldeLinSubscription): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): SubscriptionViewHolder {
        val binding = ItemPlayerCardEmptyClosableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder receives the delegate's ImageLoader instance rather than its own.
        return SubscriptionViewHolder(binding, adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>, imageLoader)
    }

    public override fun getViewType(): Int {
        return 3
    }
}
