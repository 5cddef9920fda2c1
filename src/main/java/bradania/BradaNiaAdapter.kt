/*
 * Lists ItemToBurn entries as selectable cards. Each view holder binds an item into the shared
 * ItemToBurnBinding, dims the card and hides its checkbox when the item cannot be chosen, and
 * takes the checked state from isSelected. Card taps go through AdapterClickHandler, a selection
 * change arrives as a payload that refreshes only the checkbox, and DIFF_CALLBACK matches rows by
 * id during list updates.
 */
package bradania

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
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

class BradaNiaAdapter(private val networkImageLoader: ImageLoader) :
    BaseRecyclerViewAdapter<ItemToBurn, BaseViewHolder<ItemToBurn>>(DIFF_CALLBACK) {

    /**
     * Creates a new binding for each view holder; a layout missing any listed id fails here with
     * NullPointerException rather than at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BradaNiaViewHolder(
        android.support.v4.media.d_2.b(parent, R.layout.item_list_item_to_burn, parent, false).run {
            // The shared binding keeps the card in guideline, the checkbox, content and image in the
            // three labels, and brand, name, status and series in icon and the three values.
            ItemToBurnBinding(
                this as MaterialCardView,
                findRequiredView<View>(R.id.card),
                findRequiredView<CheckBox>(R.id.checkBox),
                findRequiredView<View>(R.id.content),
                findRequiredView<ImageView>(R.id.image),
                findRequiredView<TextView>(R.id.text_brand),
                findRequiredView<TextView>(R.id.text_name),
                findRequiredView<TextView>(R.id.text_nft_status),
                findRequiredView<TextView>(R.id.text_series_serial)
            )
        }
    )

    /**
     * Inner so bind can use the adapter's networkImageLoader and pass this@BradaNiaAdapter to the
     * click handler.
     */
    inner class BradaNiaViewHolder(
        private val binding: ItemToBurnBinding
    ) : BaseViewHolder<ItemToBurn>(binding.root as MaterialCardView
    ) {
        // The checkbox is made unclickable so taps reach the card's listener, which leaves the
        // card as the only place selection changes from.
        init {
            (binding.labelOne as CheckBox).isClickable = false
            (binding.root as MaterialCardView).setOnClickListener(AdapterClickHandler(this, this@BradaNiaAdapter, 8))
        }

        override fun bind(item: ItemToBurn) {
            // The order matters: inWallet == false wins over onSale, and a null inWallet is not
            // false, so it falls through to the onSale check. Unavailable rows get 0.3 alpha, a
            // status text and an INVISIBLE checkbox that still keeps its space. The else branch
            // restores all three, which recycled holders need.
            if (item.nft.inWallet == false) {
                (binding.labelTwo as View).alpha = 0.3f
                (binding.valueTwo as TextView).setText(R.string.text_item_to_burn_in_transfer)
                (binding.valueTwo as TextView).visibility = View.VISIBLE
                (binding.labelOne as CheckBox).visibility = View.INVISIBLE
            } else if (item.onSale) {
                (binding.labelTwo as View).alpha = 0.3f
                (binding.valueTwo as TextView).setText(R.string.text_burning_room_6)
                (binding.valueTwo as TextView).visibility = View.VISIBLE
                (binding.labelOne as CheckBox).visibility = View.INVISIBLE
            } else {
                (binding.labelTwo as View).alpha = 1f
                (binding.valueTwo as TextView).visibility = View.INVISIBLE
                (binding.labelOne as CheckBox).visibility = View.VISIBLE
            }
            // The series line reads "Gold - 3/100" for series Gold, serial 3 and 100 editions; the
            // checkbox state comes from the selection at the holder's current adapter position.
            networkImageLoader.loadThumbnail((binding.labelThree as ImageView), item.imageUrl, null)
            (binding.icon as TextView).text = item.brandName
            (binding.valueOne as TextView).text = item.name
            (binding.valueThree as TextView).text = "${item.seriesName} - ${item.nft.serialNumber}/${item.seriesEditions}"
            (binding.labelOne as CheckBox).isChecked = isSelected(bindingAdapterPosition)
        }

        // Only the selection payload string has an effect, and it updates only the checkbox; other
        // payloads are ignored and nothing else is rebound.
        override fun bindWithPayloads(item: ItemToBurn, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") (binding.labelOne as CheckBox).isChecked = isSelected(bindingAdapterPosition)
            }
        }
    }

    companion object {
        /**
         * Rows match by id, and a matched row is rebound only when equals reports a difference.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemToBurn>() {
            override fun areItemsTheSame(oldItem: ItemToBurn, newItem: ItemToBurn): Boolean {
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
