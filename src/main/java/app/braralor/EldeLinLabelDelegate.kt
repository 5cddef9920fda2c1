/*
 * Handles EldeLinLabel rows for the adapter: it inflates the label layout and tells the list diff
 * which rows match. A row is identified only by its label string.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.CoinShopLabelBinding as TagBinding
import com.rensafen.tfc.R

class EldeLinLabelDelegate() :
    ItemViewDelegate<EldeLinItem, EldeLinViewHolder>(EldeLinItem.EldeLinLabel::class.java) {
    override fun getViewType(): Int = 2

    /**
     * Both casts assume the adapter calls this only for EldeLinLabel items; any other item type
     * would throw ClassCastException.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        val areTheSame =
            (oldItem as EldeLinItem.EldeLinLabel).label == (newItem as EldeLinItem.EldeLinLabel).label
        return areTheSame
    }

    /**
     * The text shown depends only on the label, so items that pass areItemsTheSame are also
     * treated as having the same content.
     */
    override fun areContentsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): EldeLinViewHolder =
        EldeLinLabelViewHolder(
            TagBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_coin_shop_label, parent, false)
            ), adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>
        )
}
