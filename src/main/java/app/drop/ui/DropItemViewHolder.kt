/*
 * A drop row holder that attaches three click listeners to child views once, when it is created,
 * each with its own integer code; bind does nothing, so rebinding leaves them in place.
 */
package app.drop.ui

import app.challenge.requirements.AdapterClickListener
import app.challenge.requirements.MultiTypeClickListener
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.UserProfileBinding

class DropItemViewHolder(
    itemBinding: UserProfileBinding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, itemBinding.root) {

    init {
        // Two of the listener classes have the same name in different packages; the third one is
        // written with its full name so the two don't clash.
        itemBinding.secondView.setOnClickListener(MultiTypeClickListener(this, adapter, 8))
        itemBinding.firstText.setOnClickListener(AdapterClickListener(this, 7, adapter))
        itemBinding.secondText.setOnClickListener(app.playerprofile.AdapterClickListener(this, adapter, 6))
    }

    override fun bind(item: DropUiItem) {
        // Click listeners are set once in init; nothing depends on the item.
    }
}
