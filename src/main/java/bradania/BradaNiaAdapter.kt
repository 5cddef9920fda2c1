package bradania

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.burn.ItemToBurn
import app.challenges.discovery.AdapterClickHandler
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.ui.binding.ItemToBurnBinding
import com.rensafen.tfc.R
import com.google.android.material.card.MaterialCardView

/**
 * Lists items that can be burned; rows on sale or still in transfer are dimmed and show no
 * checkbox.
 */
class BradaNiaAdapter(private val networkImageLoader: ImageLoader) :
    BaseRecyclerViewAdapter<ItemToBurn, BaseViewHolder<ItemToBurn>>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = BradaNiaViewHolder(
        android.support.v4.media.d_2.b(parent, R.layout.item_list_item_to_burn, parent, false).run {
            ItemToBurnBinding(
                root = this as MaterialCardView,
                card = findRequiredView(R.id.card),
                checkBox = findRequiredView(R.id.checkBox),
                content = findRequiredView(R.id.content),
                image = findRequiredView(R.id.image),
                brand = findRequiredView(R.id.text_brand),
                name = findRequiredView(R.id.text_name),
                nft = findRequiredView(R.id.text_nft_status),
                series = findRequiredView(R.id.text_series_serial)
            )
        }
    )

    /**
     * Holds one row's binding; a click anywhere on the card goes through the adapter's click
     * handler.
     */
    inner class BradaNiaViewHolder(
        private val binding: ItemToBurnBinding
    ) : BaseViewHolder<ItemToBurn>(binding.root as MaterialCardView
    ) {
        init {
            // The checkbox only mirrors the selection, so taps land on the card instead.
            binding.checkBox.isClickable = false
            (binding.root as MaterialCardView).setOnClickListener(AdapterClickHandler(this, this@BradaNiaAdapter, 8))
        }

        override fun bind(item: ItemToBurn) {
            // A transfer that is not complete wins over being on sale; a null transferCompleted
            // falls through to the other checks.
            if (item.nft.transferCompleted == false) {
                binding.content.alpha = 0.3f
                binding.nft.setText(R.string.text_item_to_burn_in_transfer)
                binding.nft.visibility = View.VISIBLE
                binding.checkBox.visibility = View.INVISIBLE
            } else if (item.isOnSale) {
                binding.content.alpha = 0.3f
                binding.nft.setText(R.string.text_burning_room_6)
                binding.nft.visibility = View.VISIBLE
                binding.checkBox.visibility = View.INVISIBLE
            } else {
                // Rows are recycled, so the alpha and visibility set in the other branches must be
                // reset here.
                binding.content.alpha = 1f
                binding.nft.visibility = View.INVISIBLE
                binding.checkBox.visibility = View.VISIBLE
            }
            networkImageLoader.loadThumbnail(binding.image, item.imageUrl, null)
            binding.brand.text = item.brandName
            binding.name.text = item.name
            // Shown as series name, then serial number out of the edition count, e.g. "Gold -
            // 3/100".
            binding.series.text = "${item.seriesName} - ${item.nft.serialNumber}/${item.seriesEditions}"
            binding.checkBox.isChecked = isSelected(g())
        }

        // Only the selection payload is handled; it updates the checkbox without rebinding the
        // whole row.
        override fun bindWithPayloads(item: ItemToBurn, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") binding.checkBox.isChecked = isSelected(g())
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemToBurn>() {
            override fun areItemsTheSame(oldItem: ItemToBurn, newItem: ItemToBurn): Boolean {
                // Rows match by id, so a changed item keeps its row and only its contents are
                // rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ItemToBurn, newItem: ItemToBurn): Boolean {
                return oldItem == newItem
            }
        }
    }
}

// Looks up a view that the item layout must contain.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(resources.getResourceName(id))
    )
