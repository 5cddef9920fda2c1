/*
 * Lists users in a RecyclerView as rows with an avatar, a nickname and a follow button, diffed by
 * user id. DIFF_CALLBACK treats two rows as the same user when their ids match and tags every
 * content change with a follow payload, so such updates go through bindWithPayloads and repaint
 * only the button. Row taps and button taps are forwarded to the adapter's mediaSession listener
 * with the holder's current position.
 */
package app.followers2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.outfit.firstScreenshotUrl
import app.platform.ImageLoader
import app.ui.appendVerifiedIcon
import app.ui.binding.MultiBinding
import androidx.viewbinding.ViewBindings
import views.setTextRes
import challenges.UserMini
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class FollowersAdapter(
    private val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<UserMini, BaseViewHolder<UserMini>>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserMini>() {
            override fun areContentsTheSame(oldItem: UserMini, newItem: UserMini): Boolean {
                return oldItem == newItem
            }

            // Identity is the id alone, so a follow toggle on the same user counts as a change
            // rather than a removal plus an insert.
            override fun areItemsTheSame(oldItem: UserMini, newItem: UserMini): Boolean {
                return oldItem.userId == newItem.userId
            }

            // DiffUtil asks for a payload only when ids match but contents differ, so every such
            // change carries this one tag, whatever field changed.
            override fun getChangePayload(oldItem: UserMini, newItem: UserMini): Any {
                return "com.rensafen.tfc.components.home.profile.userprofile.followers.FOLLOW_CHANGE_PAYLOAD"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserMini> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_follower, parent, false)
        // Looks up each child view in turn; the last id tried is reported if one is missing
        var missingId = R.id.button_follow
        val buttonFollow: MaterialButton? = ViewBindings.findChildViewById(view, R.id.button_follow)
        if (buttonFollow != null) {
            missingId = R.id.image_user_avatar
            val imageUserAvatar: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.image_user_avatar)
            if (imageUserAvatar != null) {
                missingId = R.id.text_username
                val textUsername: TextView? = ViewBindings.findChildViewById(view, R.id.text_username)
                if (textUsername != null) {
                    // The holder reads these views by slot: second is the button, third the avatar
                    // and fourth the nickname. This order must stay in step with the casts below.
                    val binding = MultiBinding(view as ConstraintLayout, buttonFollow, imageUserAvatar, textUsername, 0)
                    return FollowerViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * ViewHolder for Follower
     */
    inner class FollowerViewHolder(val binding: MultiBinding) : BaseViewHolder<UserMini>(binding.getRoot()) {

        init {
            binding.getRoot().setOnClickListener {
                // bindingAdapterPosition is read at click time, so the position reflects the list
                // as it is then, not as it was when the row was bound.
                mediaSession?.h1(this@FollowersAdapter, this, bindingAdapterPosition)
            }
            (binding.second as MaterialButton).setOnClickListener {
                mediaSession?.i1(this@FollowersAdapter, this, it, bindingAdapterPosition)
            }
        }

        override fun bind(item: UserMini) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
            // non-null hexCode must be a color string such as #RRGGBB.
            item.hexCode?.let { hexCode ->
                (binding.third as ShapeableImageView).setBackgroundColor(Color.parseColor(hexCode))
            }
            networkImageLoader.loadImage(binding.third as ShapeableImageView, item.outfit?.firstScreenshotUrl(), null)
            (binding.fourth as TextView).text = item.userNick

            // The icon is appended after the nickname is set; setting the text again afterwards
            // would drop it.
            if (item.verified) {
                appendVerifiedIcon(binding.fourth as TextView)
            }
            updateFollowButton(item)
        }

        override fun bindWithPayloads(item: UserMini, payloads: List<Any>) {
            // Payloads other than the follow tag are ignored, so a partial rebind changes nothing
            // but the button.
            for (payload in payloads) {
                if (payload == "com.rensafen.tfc.components.home.profile.userprofile.followers.FOLLOW_CHANGE_PAYLOAD") {
                    updateFollowButton(item)
                }
            }
        }

        private fun updateFollowButton(item: UserMini) {
            val follow = item.follow
            val button = binding.second as MaterialButton
            // A null follow value hides the button. True shows Following on the dark tint, and
            // false shows Follow on the main tint.
            if (follow == null) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                if (follow) {
                    button.setTextRes(R.string.text_following)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.ggs_0))
                    button.backgroundTintList = ContextCompat.getColorStateList(button.context, R.color.selectable_btn_text_color_main_dark)
                } else {
                    button.setTextRes(R.string.action_follow)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.ggs_100))
                    button.backgroundTintList = ContextCompat.getColorStateList(button.context, R.color.selectable_btn_text_color_main)
                }
            }
        }
    }
}
