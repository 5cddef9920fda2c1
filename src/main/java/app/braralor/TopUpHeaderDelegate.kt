/*
 * Supplies the top-up header row to the delegate adapter. It inflates the RequestCallback binding
 * into a TopUpHeaderViewHolder and treats every EldeLinTopUpHeader as one unchanging item.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.RequestCallback
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder

class TopUpHeaderDelegate : ItemViewDelegate<EldeLinUiItems, BaseEldeLinViewHolder>(EldeLinUiItems.EldeLinTopUpHeader::class.java) {

    /**
     * Any two top-up headers match, so the differ keeps one header row in place across list
     * updates.
     */
    override fun areItemsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinTopUpHeader
        val i2 = item2 as EldeLinUiItems.EldeLinTopUpHeader
        return true
    }

    /**
     * Contents always match as well, so nothing is rebound, which fits the holder's empty bind.
     */
    override fun areContentsTheSame(item1: EldeLinUiItems, item2: EldeLinUiItems): Boolean {
        val i1 = item1 as EldeLinUiItems.EldeLinTopUpHeader
        val i2 = item2 as EldeLinUiItems.EldeLinTopUpHeader
        return true
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseEldeLinViewHolder {
        val binding = RequestCallback.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopUpHeaderViewHolder(binding, adapter as BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>)
    }

    /**
     * The holder's close click also passes 6 to AdapterItemClickListener.
     */
    override fun getViewType(): Int {
        return 6
    }
}
