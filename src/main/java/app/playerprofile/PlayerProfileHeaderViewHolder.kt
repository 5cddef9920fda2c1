/*
 * Displays the player profile header: club and country images, name, score, stats values, and the
 * avatar cell with team color, social icons, follow button and follower count. The init block sets
 * click listeners on the avatar cell once per holder, passing the holder and adapter to each. bind
 * fills every view from a HeaderItem and ends with updateFollowButton. bindWithPayloads runs only
 * updateFollowButton when FOLLOW_CHANGE_PAYLOAD arrives. The binding slots are read by casting, so
 * each must hold the view type the factory put there.
 */
package app.playerprofile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.challenge.requirements.AdapterClickListener
import app.challenge.requirements.ExpandClickListener
import app.challenge.requirements.RowClickListener
import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.ViewBindingHolder
import app.ui.setFormattedText
import views.setTextRes
import com.rensafen.tfc.R
import app.format.NumberFormatter
import app.format.formatLabel
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AvatarCellBinding
import app.ui.binding.FragmentOrderSummaryBinding

/**
 * The binding root, cast to ConstraintLayout, becomes the item view in BaseItemHolder.
 * networkImageLoader serves every remote image in bind.
 */
class PlayerProfileHeaderViewHolder(
    val binding: ViewBindingHolder,
    adapter: BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
    val networkImageLoader: ImageLoader
) : BaseItemHolder(adapter, binding.root as ConstraintLayout) {

    /**
     * Listeners are set once at construction and stay on their views across rebinding, so bind
     * does not set them again.
     */
    init {

        with(binding.container as AvatarCellBinding) {
            imageViewInstagram.setOnClickListener(AdapterClickListener(
                this@PlayerProfileHeaderViewHolder,
                2,
                adapter
            ))
            imageViewTwitter.setOnClickListener(
                app.playerprofile.AdapterClickListener(
                    this@PlayerProfileHeaderViewHolder,
                    adapter,
                    0
                )
            )
            buttonFollow.setOnClickListener(
                RowClickListener(
                    this@PlayerProfileHeaderViewHolder,
                    adapter,
                    2
                )
            )
            cellFollowers.root.setOnClickListener(
                ExpandClickListener(
                    this@PlayerProfileHeaderViewHolder,
                    adapter,
                    2
                )
            )
        }
    }

    /**
     * Items that are not a HeaderItem are ignored and leave the views as they were.
     */
    override fun bind(item: PlayerProfileItem) {
        val playerProfileItem = item as PlayerProfileItem
        if (playerProfileItem is PlayerProfileItem.HeaderItem) {

            val playerDetails = playerProfileItem.player
            networkImageLoader.loadImage(binding.first as ImageView, playerDetails.teamLogo, null)
            networkImageLoader.loadImage(binding.second as ImageView, playerDetails.nationalityFlag, null)
            (binding.third as TextView).text = (binding.third as TextView).context.getString(R.string.text_player_profile_name_placeholder, playerDetails.firstName, playerDetails.lastName)
            (binding.fourth as TextView).text = NumberFormatter.formatDecimal(playerDetails.tfcScore)
            (binding.fifth as FragmentOrderSummaryBinding).apply {
                // The lineup rate is formatted as a percentage first, then setFormattedText places
                // it into a string resource.
                textPositionValue.text = formatLabel(playerDetails.position)
                textNumberValue.text = NumberFormatter.formatNumber(playerDetails.jersyNumber)
                setFormattedText(textLineupRateValue, R.string.stadium_placeholder_percentage, NumberFormatter.formatPercentage(playerDetails.lineupRate))
                textXpValue.text = NumberFormatter.formatNumber(playerDetails.xp)
            }
            with(binding.container as AvatarCellBinding) {
                try {
                    // Color.parseColor throws IllegalArgumentException for a string it does not
                    // recognise; the catch takes any Exception.
                    val color = Color.parseColor(playerDetails.teamColor)
                    imageTeamColor.setImageDrawable(ColorDrawable(color))
                } catch (e: Exception) {
                    // an unparsable team color leaves the image unchanged
                }

                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
                // For example, an instagram value of null or "" hides the icon, while " " shows it
                // because a blank string is not empty.
                if(playerDetails.instagram.isNullOrEmpty().not()) {
                    imageViewInstagram.visibility = View.VISIBLE
                }
                else {
                    imageViewInstagram.visibility = View.INVISIBLE
                }

                if(playerDetails.twitter.isNullOrEmpty().not()) {
                    imageViewTwitter.visibility = View.VISIBLE
                }
                else {
                    imageViewTwitter.visibility = View.INVISIBLE
                }

                networkImageLoader.loadImage(imagePlayer, playerDetails.image, null)

                // The followers title is set on every full bind. The count and button text come
                // from updateFollowButton, which the payload path reuses.
                cellFollowers.textFollowTitle.setTextRes(R.string.text_followers)
                updateFollowButton(playerProfileItem)
            }

        }
    }

    /**
     * Payloads other than FOLLOW_CHANGE_PAYLOAD are skipped. The when branch compares with equals,
     * so any string with the same content also matches. An empty list updates nothing.
     */
    override fun bindWithPayloads(item: PlayerProfileItem, payloads: List<Any>) {
        val playerProfileItem = item as PlayerProfileItem
        for (payload in payloads) {
            when (payload) {
                PlayerProfileFullHeaderViewHolderFactory.FOLLOW_CHANGE_PAYLOAD -> {
                    updateFollowButton(playerProfileItem)
                }
            }
        }
    }

    /**
     * Shared by bind and the payload path. A true follow flag shows the unfollow action and false
     * shows the follow action. The count is written with toString, not through NumberFormatter.
     */
    fun updateFollowButton(item: PlayerProfileItem) {
        if(item is PlayerProfileItem.HeaderItem) {
            with(binding.container as AvatarCellBinding) {
                val player = item.player
                if (player.follow) {
                    buttonFollow.setTextRes(R.string.action_unfollow)
                } else {
                    buttonFollow.setTextRes(R.string.action_follow)
                }
                cellFollowers.textFollowValue.text = player.followers.toString()
            }
        }
    }

    companion object {
        /**
         * The factory's getViewType returns this as the header row type.
         */
        const val VIEW_TYPE_HEADER = 0
    }
}
