/*
 * Binds every item to the same look, a cat icon on a rounded selected background, whatever the
 * item holds.
 */
package wardrobe

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemImageBinding
import com.rensafen.tfc.R

class SelectedImageHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, *>,
    private val binding: ItemImageBinding
) : WardrobeItemViewHolder(adapter, binding.root) {
    override fun bind(item: WardrobeItem) {
        binding.root.apply {
            setBackgroundResource(R.drawable.bg_selected_item_rounded_6dp_ib)
            setImageResource(R.drawable.ic_cat)
        }
    }
}
