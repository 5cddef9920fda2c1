/*
 * Builds the header row of the player profile list and tells the list's diffing how two header
 * rows differ. createViewHolder inflates the header layout and looks up each required child by id.
 * It groups the avatar and stats children into their binding objects, wraps everything in a
 * ViewBindingHolder and hands that, with the adapter and image loader, to
 * PlayerProfileHeaderViewHolder. The diff methods cast both items to HeaderItem, so this delegate
 * relies on receiving only the item class given to its superclass. When follow data changes,
 * getChangePayload returns FOLLOW_CHANGE_PAYLOAD, which the view holder answers by refreshing the
 * follow views.
 */
package app.playerprofile

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.AvatarCellBinding
import app.ui.binding.FollowersCellBinding
import app.ui.binding.FragmentOrderSummaryBinding
import app.ui.binding.ViewBindingHolder
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import androidx.viewbinding.ViewBindings

/**
 * Holds the image loader only to pass it on to each header view holder it creates. The class given
 * to the superclass selects which items this delegate handles.
 */
class PlayerProfileFullHeaderViewHolderFactory(val networkImageLoader: ImageLoader) : ItemViewDelegate<PlayerProfileItem, BaseItemHolder>(
    PlayerProfileItem.HeaderItem::class.java) {

    /**
     * Items count as the same when the player ids match, so a change in follow state keeps the
     * row and reaches getChangePayload.
     */
    override fun areItemsTheSame(newItem: PlayerProfileItem, oldItem: PlayerProfileItem): Boolean {
        // Both casts throw ClassCastException if either item is not a HeaderItem.
        return (newItem as PlayerProfileItem.HeaderItem).player.id == (oldItem as PlayerProfileItem.HeaderItem).player.id
    }

    /**
     * Contents count as equal only when the whole player objects are equal, so any field change
     * reports a content change.
     */
    override fun areContentsTheSame(newItem: PlayerProfileItem, oldItem: PlayerProfileItem) : Boolean {
        return (newItem as PlayerProfileItem.HeaderItem).player == (oldItem as PlayerProfileItem.HeaderItem).player
    }

    /**
     * Called for rows with the same player id whose contents differ. It returns
     * FOLLOW_CHANGE_PAYLOAD when the follow flag or the follower count changed, otherwise null.
     * For example, follow going from false to true with followers going from 10 to 11 gives the
     * payload, while a changed name alone gives null. If the name and the follow flag both change,
     * the payload is still returned, and the holder's bindWithPayloads handles it by updating only
     * the follow views.
     */
    override fun getChangePayload(newItem: PlayerProfileItem, oldItem: PlayerProfileItem): Any? {
        // The cast inside the first comparison smart-casts newItem, so only oldItem needs the cast
        // repeated on the next line.
        if((newItem as PlayerProfileItem.HeaderItem).player.follow != (oldItem as PlayerProfileItem.HeaderItem).player.follow ||
            newItem.player.followers != (oldItem as PlayerProfileItem.HeaderItem).player.followers) {
            return FOLLOW_CHANGE_PAYLOAD
        }
        return null
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the root's layout params be resolved.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_list_player_profile_header, parent, false)

        // every required child view is looked up; the first missing one is reported by its resource name
        val avatarView: View = ViewBindings.findChildViewById(root, R.id.cell_avatar)
            ?: missingView(root, R.id.cell_avatar)
        // The follow button, followers cell and images are searched inside the avatar cell rather
        // than the root, so the layout must nest them there.
        val buttonFollow = ViewBindings.findChildViewById(avatarView, R.id.button_follow) as MaterialButton?
            ?: missingView(avatarView, R.id.button_follow)
        val followersView: View = ViewBindings.findChildViewById(avatarView, R.id.cell_followers)
            ?: missingView(avatarView, R.id.cell_followers)
        // The followers cell is wrapped through its own binding class instead of view by view.
        val cellFollowers = FollowersCellBinding.bind(followersView)
        val imagePlayer = ViewBindings.findChildViewById(avatarView, R.id.image_player) as ImageView?
            ?: missingView(avatarView, R.id.image_player)
        val imageTeamColor = ViewBindings.findChildViewById(avatarView, R.id.image_team_color) as RoundedImageView?
            ?: missingView(avatarView, R.id.image_team_color)
        val imageViewInstagram = ViewBindings.findChildViewById(avatarView, R.id.image_view_instagram) as ImageView?
            ?: missingView(avatarView, R.id.image_view_instagram)
        val imageViewTwitter = ViewBindings.findChildViewById(avatarView, R.id.image_view_twitter) as ImageView?
            ?: missingView(avatarView, R.id.image_view_twitter)
        // The ConstraintLayout cast throws if the avatar cell's root is another view type.
        val avatarBinding = AvatarCellBinding(
            avatarView as ConstraintLayout,
            buttonFollow,
            cellFollowers,
            imagePlayer,
            imageTeamColor,
            imageViewInstagram,
            imageViewTwitter
        )

        // The stats views below are searched only inside this cell.
        val statsView: View = ViewBindings.findChildViewById(root, R.id.cell_stats)
            ?: missingView(root, R.id.cell_stats)
        // the label is only required to be present
        ViewBindings.findChildViewById(statsView, R.id.text_lineup_rate) as TextView?
            ?: missingView(statsView, R.id.text_lineup_rate)
        val textLineupRateValue = ViewBindings.findChildViewById(statsView, R.id.text_lineup_rate_value) as TextView?
            ?: missingView(statsView, R.id.text_lineup_rate_value)
        val textNumber = ViewBindings.findChildViewById(statsView, R.id.text_number) as TextView?
            ?: missingView(statsView, R.id.text_number)
        val textNumberValue = ViewBindings.findChildViewById(statsView, R.id.text_number_value) as TextView?
            ?: missingView(statsView, R.id.text_number_value)
        val textPosition = ViewBindings.findChildViewById(statsView, R.id.text_position) as TextView?
            ?: missingView(statsView, R.id.text_position)
        val textPositionValue = ViewBindings.findChildViewById(statsView, R.id.text_position_value) as TextView?
            ?: missingView(statsView, R.id.text_position_value)
        val textXp = ViewBindings.findChildViewById(statsView, R.id.text_xp) as TextView?
            ?: missingView(statsView, R.id.text_xp)
        val textXpValue = ViewBindings.findChildViewById(statsView, R.id.text_xp_value) as TextView?
            ?: missingView(statsView, R.id.text_xp_value)
        // the stats cell root must be a ConstraintLayout
        statsView as ConstraintLayout
        // Built only from the value and label views found inside statsView. Neither the
        // lineup-rate label nor statsView itself is passed in.
        val cellStats = FragmentOrderSummaryBinding(
            textLineupRateValue,
            textNumber,
            textNumberValue,
            textPosition,
            textPositionValue,
            textXp,
            textXpValue
        )

        // These four views sit directly under the root, outside both cells.
        val imagePlayerClub = ViewBindings.findChildViewById(root, R.id.image_player_club) as ImageView?
            ?: missingView(root, R.id.image_player_club)
        val imagePlayerCountry = ViewBindings.findChildViewById(root, R.id.image_player_country) as ImageView?
            ?: missingView(root, R.id.image_player_country)
        val textPlayerName = ViewBindings.findChildViewById(root, R.id.text_player_name) as TextView?
            ?: missingView(root, R.id.text_player_name)
        val textPlayerScore = ViewBindings.findChildViewById(root, R.id.text_player_score) as TextView?
            ?: missingView(root, R.id.text_player_score)

        // The adapter arrives with wildcard types. This cast assumes it holds PlayerProfileItem
        // rows, which the header holder's click listeners need. Because of type erasure, the cast
        // is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return PlayerProfileHeaderViewHolder(
            ViewBindingHolder(
                root as ConstraintLayout,
                avatarBinding,
                cellStats,
                imagePlayerClub,
                imagePlayerCountry,
                textPlayerName,
                textPlayerScore
            ),
            adapter as BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
            networkImageLoader
        )
    }

    /**
     * Returns Nothing, so it can stand on the right of ?: and each lookup keeps a non-null type.
     * getResourceName turns the id into its full resource name for the message, and throws
     * NotFoundException if the id is unknown.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Returns the header view type defined on the view holder, which is 0.
     */
    override fun getViewType(): Int {
        return PlayerProfileHeaderViewHolder.VIEW_TYPE_HEADER
    }

    companion object {
        /**
         * PlayerProfileHeaderViewHolder.bindWithPayloads matches payloads against this constant,
         * so producer and consumer always share one value.
         */
        const val FOLLOW_CHANGE_PAYLOAD = "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullHeaderViewHolderFactoryFOLLOW_CHANGE_PAYLOAD"
    }

}
