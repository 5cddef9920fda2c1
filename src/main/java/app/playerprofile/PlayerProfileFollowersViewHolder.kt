/*
 * Binds the followers row, which holds a follower count label and a horizontal strip of
 * overlapping avatars. The init block wires the inner RecyclerView and the view-all click once per
 * holder. Both bind and bindWithPayloads go through showFollowers, which writes the count and
 * submits the follower list to the avatar adapter.
 */
package app.playerprofile

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenges.discovery.AdapterClickHandler
import app.error.BaseRecyclerViewAdapter
import app.hilt.bottomsheet.AvatarOverlapDecoration
import app.ui.binding.FollowersListBinding
import app.userprofile.FollowerAvatarAdapter
import com.rensafen.tfc.R

internal class PlayerProfileFollowersViewHolder(
    private val binding: FollowersListBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
    private val followersAdapter: FollowerAvatarAdapter
) : BaseItemHolder(adapter, binding.root as ConstraintLayout) {
    /**
     * This setup runs once because holders are reused across binds; adding the decoration on every
     * bind would stack overlap offsets.
     */
    init {
        (binding.recyclerView as RecyclerView).apply {
            addItemDecoration(AvatarOverlapDecoration())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = followersAdapter
        }

        (binding.viewAll as View).setOnClickListener(AdapterClickHandler(this, adapter, 2))
    }

    override fun bind(item: PlayerProfileItem) {
        showFollowers(item as PlayerProfileItem)
    }

    override fun bindWithPayloads(item: PlayerProfileItem, payloads: List<Any>) {
        val playerItem = item as PlayerProfileItem
        // Payloads other than the delegate's followers string are ignored. Each matching entry
        // redraws, so a list that holds the string twice redraws twice.
        for (p in payloads) {
            if (p == "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullFollowersViewHolderFactory.FOLLOWERS_CHANGE_PAYLOAD") {
                showFollowers(playerItem)
            }
        }
    }

    private fun showFollowers(item: PlayerProfileItem) {
        // Items that are not FollowersItem leave the row as it was. The plural form is picked by
        // the list size, and the same size is given as the text argument; for example, 1 follower
        // selects the singular form showing "1".
        if (item is PlayerProfileItem.FollowersItem) {
            (binding.followersCount as TextView).text = (binding.followersCount as TextView).context.resources
                .getQuantityString(
                    R.plurals.text_placeholder_x_followers,
                    item.userMinis.size,
                    item.userMinis.size.toString()
                )

            followersAdapter.submitList(item.userMinis)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
