/*
 * Renders one scarcity row: a title with the scarcity name on a background parsed from its color
 * string, and a content line built from the bag count, the item's total and the capitalized name.
 * A full bind and a payload bind carrying DROP_SCARCITY_CHANGED_PAYLOAD both run bindDrop; this
 * class ignores any other payload.
 */
package app.drop.ui

import android.graphics.Color
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemStatCellBinding
import com.rensafen.tfc.R
import java.util.Locale

class DropScarcityViewHolder(
    private val binding: ItemStatCellBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
) : DropViewHolder(adapter, binding.root) {

    companion object {
        /**
         * Returned by DropScarcityDelegate as the change payload and matched by string equality in
         * bindWithPayloads.
         */
        const val DROP_SCARCITY_CHANGED_PAYLOAD =
            "com.rensafen.tfc.components.home.shop.drop.DropScarcityVhFactory.DROP_SCARCITY_CHANGED_PAYLOAD"
    }

    override fun bind(item: DropUiItem) {
        bindDrop(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach {
            when (it) {
                DROP_SCARCITY_CHANGED_PAYLOAD -> bindDrop(item)
            }
        }
    }

    private fun bindDrop(item: DropUiItem) {
        (item as? DropUiItem.DropScarcity)?.let { scarcity ->
            val scarcityVal = scarcity.scarcityPerBag.scarcity

            binding.textTitle.text = scarcityVal?.name
            try {
                // Color.parseColor throws on a null or unparsable color; the exception is
                // swallowed and the background is left as it was.
                binding.textTitle.setBackgroundColor(Color.parseColor(scarcityVal?.color))
            } catch (ex: Exception) {

            }
            binding.textContent.text = binding.root.context.getString(
                R.string.text_drop_14,
                scarcity.scarcityPerBag.numberOfBags,
                scarcity.total,
                scarcityVal?.name?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char
                        .toString()
                } ?: "-"
            )

        }
    }
}
