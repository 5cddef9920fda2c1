/*
 * Binds a coins entry into the coins row layout and ignores rows of any other kind.
 */
package activity

import app.activity2.ActivityCoins
import app.error.BaseRecyclerViewAdapter
import app.platform.DateFormatter
import app.ui.setFormattedText
import com.rensafen.tfc.R
import databinding.CoinsItemBinding
import util.formatActivityXp

/**
 * A coins entry of the activity log: what it was for, the challenge or item it came from, and the
 * signed amount, as XpItemViewHolder shows an XP entry.
 */
class CoinsItemViewHolder(
    val binding: CoinsItemBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
    private val listener: DateFormatter
) : ClickableViewHolder(adapter, binding.root) {

    override fun bind(item: ActivityItem) {
        if (item is ActivityItem.ActivityCoinsItem) bindActivity(item.activityCoins)
    }

    private fun bindActivity(activity: ActivityCoins) {
        binding.title.text = activity.description
        // Falls back to the item name when the entry has no challenge; if both are null, the
        // subtitle is empty.
        binding.subtitle.text = activity.challengeName ?: activity.itemName
        // The amount goes through formatActivityXp, the same formatter used for XP, and fills the
        // coins placeholder string.
        binding.textLabel.setFormattedText(R.string.text_placeholder_coins, formatActivityXp(activity.coins))
    }
}
