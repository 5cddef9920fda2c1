/*
 * Shows a subcategory name as a title and highlights it when the adapter reports its position as
 * selected. It does this on full binds and on payload binds alike.
 */
package wardrobe

import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import viewbindings.TitleBinding

class TitleViewHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
    private val binding: TitleBinding
) : WardrobeItemViewHolder(adapter, binding.root) {

    override fun bind(data: WardrobeItem) {
        if (data is WardrobeItem.SubCategoryItem) {
            binding.root.text = data.subCategory.name
        }
        // Selection is read from the adapter on every bind, so a recycled holder drops the
        // highlight of the row it showed before.
        applySelection()
    }

    override fun bindWithPayloads(data: WardrobeItem, payloads: List<Any>) {
        super.bindWithPayloads(data, payloads)
        if (data is WardrobeItem.SubCategoryItem) {
            binding.root.text = data.subCategory.name
        }
        applySelection()
        // Re-apply selection for each selection payload
        for (payload in payloads) {
            // Only payloads equal to this exact string trigger the extra pass; other payloads
            // change nothing here.
            if (payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") applySelection()
        }
    }

    private fun applySelection() {
        val selected = adapter.isSelected(bindingAdapterPosition)
        binding.root.isSelected = selected
        if (selected) {
            binding.root.setBackgroundResource(R.drawable.bg_selected_item_rounded_4dp)
        } else {
            binding.root.background = null
        }
    }
}
