/*
 * Shows team logos in a list with a single view type, whose selection state is kept in the base
 * adapter. On a full bind each holder loads its logo through the image loader, but on a payload
 * bind it only refreshes its selected flag. TeamDiffCallback matches items by teamId and compares
 * their contents by full equality.
 */
package app.teamselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.MultiTypeClickListener
import app.databinding.PlainItemBinding
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader

/**
 * Adapter showing team logos to choose the [app.player.Player] from.
 */
class TeamLogoAdapter(
    private val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<TeamListItem, BaseViewHolder<TeamListItem>>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TeamLogoViewHolder(PlainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemViewType(position: Int) = 0

    companion object {
        val DIFF_CALLBACK = TeamDiffCallback()

        const val DEFAULT_INDEX = 0
    }

    inner class TeamLogoViewHolder(private val binding: PlainItemBinding) :
        BaseViewHolder<TeamListItem>(binding.root) {

        init {
            binding.root.setOnClickListener(
                MultiTypeClickListener(this, this@TeamLogoAdapter, 2)
            )
        }

        override fun bind(item: TeamListItem) {
            // Selection is read from the adapter by position, so it follows selectSingle and
            // clearSelection calls rather than anything stored in the item.
            binding.root.isSelected = isSelected(bindingAdapterPosition)

            when (item) {
                is TeamListItem.Team -> networkImageLoader.loadImage(binding.imageLogo, item.logo, null)
            }
        }

        override fun bindWithPayloads(item: TeamListItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)

            // Payload binds skip reloading the logo and only update the selected look.
            binding.root.isSelected = isSelected(bindingAdapterPosition)
        }
    }
}

class TeamDiffCallback : DiffUtil.ItemCallback<TeamListItem>() {

    override fun areContentsTheSame(oldItem: TeamListItem, newItem: TeamListItem): Boolean =
        (oldItem is TeamListItem.Team && newItem is TeamListItem.Team) && oldItem == newItem

    /**
     * A changed logo or spacing flag under the same teamId counts as a content change, not a new
     * item.
     */
    override fun areItemsTheSame(oldItem: TeamListItem, newItem: TeamListItem): Boolean =
        (oldItem is TeamListItem.Team && newItem is TeamListItem.Team) && oldItem.teamId == newItem.teamId
}
