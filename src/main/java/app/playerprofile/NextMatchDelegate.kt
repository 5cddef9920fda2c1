/*
 * Supplies the row for a PlayerProfileItem.NextMatchItem in a delegate-based RecyclerView adapter.
 * The class passed to the superclass picks the items it handles, the two comparison methods steer
 * list diffs, and createViewHolder builds the row. The formatter and image loader are only handed
 * on to each PlayerNextMatchViewHolder.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListPlayerProfileNextMatchBinding as LeaderboardAllBinding
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.platform.ImageLoader
import com.rensafen.tfc.R

class NextMatchDelegate(
    private val dateFormatter: DateFormatter,
    private val networkImageLoader: ImageLoader
) : ItemViewDelegate<Any, BaseItemHolder>(
    PlayerProfileItem.NextMatchItem::class.java
) {

    /**
     * Both casts assume only NextMatchItem arrives here, and any other type throws
     * ClassCastException. Identity is equality of the whole nextMatch value.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldNextMatch = oldItem as PlayerProfileItem.NextMatchItem
        val newNextMatch = newItem as PlayerProfileItem.NextMatchItem
        return oldNextMatch.nextMatch == newNextMatch.nextMatch
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldNextMatch = oldItem as PlayerProfileItem.NextMatchItem
        val newNextMatch = newItem as PlayerProfileItem.NextMatchItem
        // Contents are judged by matchId alone, so two null nextMatch values, or two with equal
        // ids, count as unchanged.
        return oldNextMatch.nextMatch?.matchId == newNextMatch.nextMatch?.matchId
    }

    override fun getViewType(): Int = 1

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {

        val inflater = LayoutInflater.from(parent.context)
        val binding =
            LeaderboardAllBinding.bind(
                inflater.inflate(
                    R.layout.item_list_player_profile_next_match,
                    parent,
                    false
                )
            )

        return PlayerNextMatchViewHolder(
            binding,
            adapter,
            networkImageLoader,
            dateFormatter
        )
    }
}
