/*
 * Supplies top-up package rows to the delegate adapter. It builds TopUpPackageViewHolders with the
 * injected image loader and matches EldeLinTopUpPackage items for the differ.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.platform.ImageLoader
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.EldeLinPackageBinding as CountryFieldBinding
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder

class TopUpPackageDelegate(private val imageLoader: ImageLoader) : ItemViewDelegate<EldeLinUiItems, BaseEldeLinViewHolder>(EldeLinUiItems.EldeLinTopUpPackage::class.java) {

    /**
     * Because items are matched on syneNia, any change to a pack field yields a new item, animated
     * as a removal plus an insertion.
     */
    override fun areItemsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinTopUpPackage
        val i2 = item2 as EldeLinUiItems.EldeLinTopUpPackage
        // Packs are matched by equality of the whole syneNia.
        return i1.syneNia == i2.syneNia
    }

    /**
     * Compares the whole items with equals rather than only syneNia.
     */
    override fun areContentsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinTopUpPackage
        val i2 = item2 as EldeLinUiItems.EldeLinTopUpPackage
        return i1 == i2
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseEldeLinViewHolder {
        val binding = CountryFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopUpPackageViewHolder(binding, adapter as BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>, imageLoader)
    }

    /**
     * Among the delegates here, the view types used are 0, 6 and 9.
     */
    override fun getViewType(): Int {
        return 9
    }
}
