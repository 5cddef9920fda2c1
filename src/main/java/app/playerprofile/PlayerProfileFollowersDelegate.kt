/*
 * Supplies the list adapter with the followers row. It claims FollowersItem entries and answers
 * the diff callbacks that decide whether a row is the same item and what payload goes with a
 * change. It builds each view holder together with its own avatar adapter, and that avatar adapter
 * shares the outer adapter's mediaSession.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.FollowersListBinding
import app.userprofile.FollowerAvatarAdapter

class PlayerProfileFollowersDelegate(private val networkImageLoader: ImageLoader) :
    ItemViewDelegate<Any, BaseItemHolder>(PlayerProfileItem.FollowersItem::class.java) {

    /**
     * Two items match when each follower list contains every entry of the other, so order and
     * duplicates are ignored; for example, [a, b] and [b, a, a] count as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as PlayerProfileItem.FollowersItem).userMinis.containsAll((newItem as PlayerProfileItem.FollowersItem).userMinis) &&
                newItem.userMinis.containsAll(oldItem.userMinis)

    /**
     * Any pair that matches as the same item is also reported as unchanged.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true

    /**
     * This string must equal the one PlayerProfileFollowersViewHolder.bindWithPayloads checks,
     * because that method refreshes only on an exact match.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any =
        "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullFollowersViewHolderFactory.FOLLOWERS_CHANGE_PAYLOAD"

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val viewBinding =
            FollowersListBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        // A new avatar adapter is made per holder, so recycled rows never share one avatar list.
        val followerAvatarAdapter = FollowerAvatarAdapter(networkImageLoader, useBodyImage = false)
        followerAvatarAdapter.mediaSession = adapter.mediaSession

        return PlayerProfileFollowersViewHolder(
            viewBinding,
            adapter,
            followerAvatarAdapter
        )
    }

    /**
     * The view type must differ from the other delegates' types; top stats uses 4.
     */
    override fun getViewType(): Int
        = 3
}
