/*
 * Shows each ShopNftSeries as one text row reading "# " followed by its serial number. Diffing
 * treats two entries with the same id as the same row and rebinds that row only when the two
 * entries are unequal. Each holder puts a click handler on its root view, and the handler is given
 * both the holder and this adapter.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.model.item.ShopNftSeries
import app.challenges.discovery.AdapterClickHandler
import com.rensafen.tfc.databinding.ItemListSimpleText1Binding
import javax.inject.Inject

class SeriesAdapter @Inject constructor() :
    BaseRecyclerViewAdapter<ShopNftSeries, BaseViewHolder<ShopNftSeries>>(
        diffCallback
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder<ShopNftSeries> {
        // Passing false for attachToParent lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return ItemViewHolder(
            ItemListSimpleText1Binding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ),
            this
        )
    }

    class ItemViewHolder(
        private val binding: ItemListSimpleText1Binding,
        adapter: SeriesAdapter
    ) : BaseViewHolder<ShopNftSeries>(
        binding.root
    ) {

        override fun bind(item: ShopNftSeries) {
            // The binding's root is itself the text view, so the label is set on it directly:
            // serial number 7 is shown as "# 7".
            binding.root.text =
                "# ${item.serialNumber}"
        }

        companion object {
            const val viewType = 0
        }

        /**
         * This runs after the binding property is assigned, so the root view exists when the
         * listener is installed; one handler is made per holder, not per bind.
         */
        init {
            binding.root.setOnClickListener(
                AdapterClickHandler(
                    this,
                    adapter,
                    10
                )
            )
        }
    }
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShopNftSeries>() {
            override fun areContentsTheSame(oldItem: ShopNftSeries, newItem: ShopNftSeries): Boolean {
                // This uses data equality, so a change to any compared field makes DiffUtil rebind
                // the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ShopNftSeries, newItem: ShopNftSeries): Boolean {
                // A matching id with different contents updates the row in place, not as a removal
                // plus an insertion.
                return oldItem.id == newItem.id
            }
        }
    }
}
