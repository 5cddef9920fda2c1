/*
 * Registers the main-events row type with the list adapter. It matches MainEventsItem rows, gives
 * them view type 5, inflates the main-events layout into a PlayerStatsViewHolder, and supplies the
 * adapter's two diff checks.
 */
package app.playerprofile

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.PlayerStatsBinding
import com.rensafen.tfc.R

class PlayerEventsDelegate : ItemViewDelegate<Any, BaseItemHolder>(PlayerProfileItem.MainEventsItem::class.java) {

    override fun getViewType(): Int {
        return 5
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val layout: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_player_profile_main_events, parent, false)
        return PlayerStatsViewHolder(PlayerStatsBinding.bind(layout), adapter)
    }

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        // Both arguments are cast unchecked, so any non-MainEventsItem throws ClassCastException.
        // Identity here is equality of the whole playerStats value.
        return (old as PlayerProfileItem.MainEventsItem).playerStats == (new as PlayerProfileItem.MainEventsItem).playerStats
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val oldItem: PlayerProfileItem.MainEventsItem = old as PlayerProfileItem.MainEventsItem
        val newItem: PlayerProfileItem.MainEventsItem = new as PlayerProfileItem.MainEventsItem

        // Contents count as unchanged when the stats ids match, and also when both playerStats are
        // null, since null == null.
        return oldItem.playerStats?.getId() == newItem.playerStats?.getId()
    }
}
