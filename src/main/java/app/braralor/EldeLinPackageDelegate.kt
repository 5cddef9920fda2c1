package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.EldeLinPackageBinding

/**
 * Creates EldeLinPackageViewHolder rows for EldeLinPackage items, sharing one image loader.
 */
class EldeLinPackageDelegate(
    private val networkImageLoader: ImageLoader
) : ItemViewDelegate<EldeLinItem, EldeLinViewHolder>(EldeLinItem.EldeLinPackage::class.java) {

    override fun getViewType(): Int = 4

    /**
     * Only the coin pack decides identity; the SkuDetails with its price is not compared.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        val areTheSame =
            (oldItem as EldeLinItem.EldeLinPackage).syneNia == (newItem as EldeLinItem.EldeLinPackage).syneNia
        return areTheSame
    }

    /**
     * Compares the whole item, so a changed price for an equal pack is rebound by the diff.
     */
    override fun areContentsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): EldeLinViewHolder =
        EldeLinPackageViewHolder(
            EldeLinPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>,
            networkImageLoader
        )
}
