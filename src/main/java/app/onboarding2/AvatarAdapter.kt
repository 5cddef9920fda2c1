/*
 * Binds avatar pages for the onboarding pager; the item string itself is never read. Binding only
 * decides whether the image carries the shared-element transition name. The selected position gets
 * that name as both transitionName and tag, so the fragment can find the view by tag.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.ui.binding.ItemListTypeOnboardingAvatarBinding
import com.rensafen.tfc.R

class AvatarAdapter : BaseRecyclerViewAdapter<String, AvatarAdapter.AvatarViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder =
        AvatarViewHolder(
            binding = ItemListTypeOnboardingAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class AvatarViewHolder(val binding: ItemListTypeOnboardingAvatarBinding) :
        BaseViewHolder<String>(binding.root) {

        override fun bind(item: String) {
            if (isSelected(adapterPosition)) {
                val transitionNameAvatar = binding.imageViewAvatar.context.getString(R.string.transition_name_avatar)
                binding.imageViewAvatar.transitionName = transitionNameAvatar
                binding.imageViewAvatar.tag = transitionNameAvatar
            } else {
                // Recycled holders may still carry the name from an earlier bind, so both values
                // are cleared; otherwise a second view could match the tag.
                binding.imageViewAvatar.transitionName = null
                binding.imageViewAvatar.tag = null
            }
        }
    }

    companion object {
        /**
         * Every pair of items counts as identical with equal contents, so diffing never reports an
         * item as changed.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(o1: String, o2: String): Boolean = true
            override fun areContentsTheSame(o1: String, o2: String): Boolean = true
        }
    }
}
