/*
 * Displays a list of users as avatar thumbnails in a RecyclerView. The diff callback treats two
 * entries as the same item when both userId and id match, and it redraws a cell when the entries
 * are not equal as a whole. Each holder loads a thumbnail from the user's outfit. Taps are
 * forwarded through mediaSession with the adapter, the holder and the current adapter position.
 */
package app.userprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import challenges.UserMini
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.outfit.imageUrl
import app.outfit.firstScreenshotUrl
import app.platform.ImageLoader
import app.ui.binding.CellUserProfileFollowerAvatarBinding

internal class FollowerAvatarAdapter constructor(
    private val networkImageLoader: ImageLoader,
    private val useBodyImage: Boolean
) : BaseRecyclerViewAdapter<UserMini, BaseViewHolder<UserMini>>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserMini>() {
            override fun areItemsTheSame(oldUser: UserMini, newUser: UserMini): Boolean =
                oldUser.userId == newUser.userId && oldUser.id == newUser.id

            override fun areContentsTheSame(oldUser: UserMini, newUser: UserMini): Boolean =
                oldUser == newUser
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserMini> {
        return FollowerAvatarViewHolder(
            CellUserProfileFollowerAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    internal inner class FollowerAvatarViewHolder(
        private val binding: CellUserProfileFollowerAvatarBinding
    ) : BaseViewHolder<UserMini>(binding.root) {

        init {
            binding.root.setOnClickListener { mediaSession?.h1(this@FollowerAvatarAdapter, this, adapterPosition) }
        }

        /**
         * Chooses the image by useBodyImage: the outfit's imageUrl with 334 and "body", or else
         * the outfit's first screenshot URL. A user without an outfit gets a null URL, which is
         * passed to loadThumbnail as it is.
         */
        override fun bind(item: UserMini) {
            val target = binding.imgAvatar
            val outfit = item.outfit
            val imageUrl = if (outfit == null) null else {
                val skinPath = if (useBodyImage) {
                    outfit.imageUrl(334, "body")
                } else {
                    val fallbackUserId = if (item.id == 0L) item.userId else item.id
                    outfit.firstScreenshotUrl()
                }
                skinPath
            }
            networkImageLoader.loadThumbnail(target, imageUrl, null)
        }
    }
}
