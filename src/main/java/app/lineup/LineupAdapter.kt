/*
 * Feeds a RecyclerView whose rows depend on position rather than on the String items. Position 0
 * becomes a club-logo row and every other position a text row: getItemViewType picks the type,
 * onCreateViewHolder maps it to a holder, and each holder's bind fills fixed content. The items
 * list therefore sets how many rows appear and, through the diff callback, when rows are rebound.
 */
package app.lineup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.ui.binding.ItemPlayerLedInfoClubBinding
import app.ui.binding.ItemPlayerLedInfoTextBinding
import com.rensafen.tfc.R

class LineupAdapter : BaseRecyclerViewAdapter<String, BaseViewHolder<String>>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by string equality, but contents count as equal only when both are the same
         * instance, so an equal string in a new object is treated as a changed row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem === newItem
            }
        }
    }

    class ClubViewHolder(private val binding: ItemPlayerLedInfoClubBinding) :
        BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.imgClub.setImageResource(R.drawable.ic_barcelona_logo)
        }
    }

    class TextViewHolder(private val binding: ItemPlayerLedInfoTextBinding) :
        BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            // Position 1 shows the percentage string formatted with 99; any other text row shows
            // the fixed dash-separated line.
            if (bindingAdapterPosition == 1) {
                binding.textContent.text = binding.textContent.context.getString(R.string.placeholder_percentage, 99)
            } else {
                binding.textContent.text = "70 - 100 - 40 - 100 - 1 - 1 - 100 - 10 - 50"
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than 1 falls to the text holder in onCreateViewHolder.
        return if (position == 0) 1 else 2
    }

    // view types:
    //      1 - club logo (image)
    //      2 - text
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        when (viewType) {
            1 -> {
                val binding = ItemPlayerLedInfoClubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ClubViewHolder(binding)
            }
            else -> {
                val binding = ItemPlayerLedInfoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            }
        }
}
