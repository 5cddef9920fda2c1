/*
 * Creates rows for the top-up footer item under view type 7. It inflates the description layout,
 * confirms the header text view is present, and wraps the root in a LayoutHolder inside a
 * TopUpDescriptionViewHolder.
 */
package app.braralor

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.braralor.EldeLinViewHolder as BaseViewHolder
import app.braralor.EldeLinViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.LayoutHolder
import com.rensafen.tfc.R

/**
 * Handles only EldeLinTopUpFooter items, under view type 7.
 */
class TopUpDescriptionDelegate :
    ItemViewDelegate<EldeLinItem, BaseViewHolder>(EldeLinItem.EldeLinTopUpFooter::class.java) {
    /**
     * True for every pair, and areContentsTheSame is true too, so a new list never rebinds an
     * existing footer row.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_coin_shop_top_up_description,
            parent,
            false
        )
        // The header view is only checked for presence, not stored; if it is missing, a
        // NullPointerException naming its resource is thrown.
        if (v.findViewById<TextView?>(R.id.text_view_header) == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.text_view_header))
            )
        }
        val binding = LayoutHolder(v as ConstraintLayout, 0)
        // Assumes this delegate is only added to an adapter of EldeLinItem.
        @Suppress("UNCHECKED_CAST")
        return TopUpDescriptionViewHolder(
            binding,
            adapter as BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
        )
    }

    override fun getViewType(): Int {
        return 7
    }
}
