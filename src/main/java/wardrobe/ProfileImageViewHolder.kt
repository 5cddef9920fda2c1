/*
 * Shows a fixed profile icon whose tint and selected state follow the adapter's selection. Both a
 * full bind and a selection payload end in updateSelection. That method reads the holder's current
 * adapterPosition, so it gives a correct result only while the holder is bound to a position.
 */
package wardrobe

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R

class ProfileImageViewHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
    private val binding: ProfileImageBinding
) : WardrobeItemViewHolder(adapter, binding.root) {

    /**
     * The item's content is ignored: every bind shows the same drawable.
     */
    override fun bind(wardrobeItem: WardrobeItem) {
        binding.root.setImageResource(R.drawable.ic_user_profile)
        // Selection is applied on each full bind, so a recycled holder does not keep a previous
        // row's tint.
        updateSelection()
    }

    override fun bindWithPayloads(wardrobeItem: WardrobeItem, payloads: List<Any>) {
        super.bindWithPayloads(wardrobeItem, payloads)
        // Only payloads equal to the selection string trigger a refresh; any other payload is left
        // to the superclass. If a list holds the string twice, the same state is simply applied
        // twice.
        for (payload in payloads) {
            if (payload == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD")
                updateSelection()
        }
    }

    private fun updateSelection() {
        // Selected rows get the ggs_0 tint and all others get ggs_100.
        val color = when (adapter.isSelected(adapterPosition)) {
            true -> ContextCompat.getColor(binding.root.context, R.color.ggs_0)
            else -> ContextCompat.getColor(binding.root.context, R.color.ggs_100)
        }
        ImageViewCompat.setImageTintList(binding.root, ColorStateList.valueOf(color))
        // The view's selected flag is set as well as the tint, so state-based drawables or
        // selectors on the root also follow the selection.
        binding.root.isSelected = adapter.isSelected(adapterPosition)
    }
}
