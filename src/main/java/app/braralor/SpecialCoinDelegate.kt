/*
 * Supplies rows for special coin packs under view type 1. It inflates the binding and builds
 * holders that all share the one ImageLoader given to the delegate.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.SpecialCoinBinding

internal class SpecialCoinDelegate(networkImageLoader: ImageLoader) : ItemViewDelegate<EldeLinItem.EldeLinSpecial, SpecialCoinViewHolder>(EldeLinItem.EldeLinSpecial::class.java) {

    private val imageLoader: ImageLoader = networkImageLoader

    /**
     * Identity compares the whole pack by equality, and content the whole item, so a changed
     * price rebinds the row.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem.EldeLinSpecial, newItem: EldeLinItem.EldeLinSpecial): Boolean {
        return oldItem.syneNia == newItem.syneNia
    }

    override fun areContentsTheSame(oldItem: EldeLinItem.EldeLinSpecial, newItem: EldeLinItem.EldeLinSpecial): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): SpecialCoinViewHolder {
        val binding = SpecialCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder receives the delegate's ImageLoader instance rather than its own.
        return SpecialCoinViewHolder(binding, adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>, imageLoader)
    }

    companion object {
        /**
         * Returned by getViewType; the coins-purchased and subscription delegates use 5 and 3.
         */
        private const val VIEW_TYPE = 1
    }

    public override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
