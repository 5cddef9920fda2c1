/*
 * Shows a queue of users as avatar cells, diffing UserMini lists and drawing each user's outfit
 * image. The adapter creates one kind of holder and passes it the binding, the shared image loader
 * and the adapter itself, so the holder's click listener can reach the adapter. Each bind builds
 * the image address from the user's outfit and asks the loader for a thumbnail.
 */
package app.stadium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.MultiTypeClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.ui.binding.CellUserAvatarChallengeQueueBinding
import challenges.UserMini
import app.outfit.imageUrl
import app.outfit.withSuffix

class AvatarQueueAdapter(
    private val networkImageLoader: ImageLoader,
) : BaseRecyclerViewAdapter<UserMini, BaseViewHolder<UserMini>>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<UserMini>() {
            override fun areItemsTheSame(oldItem: UserMini, newItem: UserMini): Boolean {
                // Two entries are the same item only when both userId and id match, so a change in
                // either is treated as a removal plus an insertion.
                return oldItem.userId == newItem.userId && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserMini, newItem: UserMini): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = CellUserAvatarChallengeQueueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return AvatarViewHolder(binding, networkImageLoader, this)
    }

    class AvatarViewHolder(
        private val binding: CellUserAvatarChallengeQueueBinding,
        private val imageLoader: ImageLoader,
        adapter: AvatarQueueAdapter,
    ) : BaseViewHolder<UserMini>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            binding.root.setOnClickListener(
                MultiTypeClickListener(
                    this,
                    adapter,
                    3,
                )
            )
        }

        override fun bind(item: UserMini) {
            val avatarView = binding.imgAvatar

            // When the user has no outfit, the chain stops and a null address is passed to the
            // loader.
            val avatar = item.outfit
                ?.imageUrl(334, "body")
                ?.withSuffix("-SM")


            imageLoader.loadThumbnail(
                avatarView,
                avatar,
                null,
            )
        }
    }
}
